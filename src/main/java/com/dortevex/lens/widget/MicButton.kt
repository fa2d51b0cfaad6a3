/*
 * A frame layout that takes its background from the first MicButton attribute, or from a fixed
 * drawable when that attribute is unset, and then inflates its content into itself.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.optimum.easylens.R

class MicButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val backgroundDrawable: Drawable?

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MicButton, 0, 0
        )
        try {
            backgroundDrawable = a.getDrawable(0)
                ?: ContextCompat.getDrawable(context, R.drawable.bg_mic_in_pet_translator)
        } finally {
            a.recycle()
        }

        background = backgroundDrawable

        // With attachToRoot set to true, the inflated layout becomes a child of this view.
        LayoutInflater.from(context).inflate(
            R.layout.view_mic_button, this, true
        )
    }
}
