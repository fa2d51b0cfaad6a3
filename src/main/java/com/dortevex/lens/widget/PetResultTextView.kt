/*
 * A result label whose text and left triangle appear together, and only when the text is
 * non-empty; clear empties the text and hides both. The whole view starts GONE and neither method
 * changes that, so the caller must make it visible.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.optimum.easylens.R

class PetResultTextView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val textView: TextView
    private val triangleLeft: View

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_pet_result_text, this, true
        )

        textView = view.findViewById(R.id.Text)
        triangleLeft = view.findViewById(R.id.TriangleLeft)

        visibility = View.GONE
    }

    fun setText(text: String) {
        textView.isVisible = text.isNotEmpty()
        textView.text = text

        triangleLeft.isVisible = text.isNotEmpty()
    }

    fun clear() {
        // Leaves the view in the same state as setText with an empty string.
        textView.text = ""

        textView.isVisible = false
        triangleLeft.isVisible = false
    }
}
