/*
 * Inflates copy, speak and share buttons and centers them horizontally. Each button gets its own
 * click listener object built around this view, and utilitySelectListener holds the onCopy,
 * onSpeak and onShare callbacks.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import com.optimum.easylens.R
import app.result.widgets.ResultUtilityPrimaryClickListener
import app.result.widgets.ResultUtilitySecondaryClickListener
import app.result.widgets.ResultUtilityTertiaryClickListener

class ResultUtilityView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    interface UtilitySelectListener {
        fun onCopy()
        fun onSpeak()
        fun onShare()
    }

    @JvmField
    var utilitySelectListener: UtilitySelectListener? = null

    val copyButton: ImageButton
    val speakerButton: ImageButton
    val shareButton: ImageButton

    init {
        // CENTER_HORIZONTAL centers the inflated buttons across the layout's width.
        gravity = Gravity.CENTER_HORIZONTAL

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_result_utility, this, true
        )
        copyButton = view.findViewById(R.id.CopyText)
        speakerButton = view.findViewById(R.id.Speaker)
        shareButton = view.findViewById(R.id.Share)

        // Copy uses the Primary listener, speaker uses Secondary and share uses Tertiary.
        copyButton.setOnClickListener(ResultUtilityPrimaryClickListener(this))
        speakerButton.setOnClickListener(ResultUtilitySecondaryClickListener(this))
        shareButton.setOnClickListener(ResultUtilityTertiaryClickListener(this))
    }
}
