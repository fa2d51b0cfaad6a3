/*
 * Builds a card-style button from a layout holding a title, a subtitle and an image, and fills the
 * title and icon from XML attributes once during construction. After that, callers replace the
 * title, subtitle and image through the setters, which write straight to the child views and leave
 * the stored text and icon fields as they were.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.optimum.easylens.R
import app.result.widgets.RectangularCardView

class DashboardButton(
    context: Context,
    attrs: AttributeSet?
) : RectangularCardView(context, attrs) {
    private var text: String
    private var highlighted: Boolean
    private var icon: Drawable?

    private val titleView: TextView
    private val subTitleView: TextView
    private val iconView: ImageView

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_dashboard_button)

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_dashboard_button, this, true
        )
        titleView = view.findViewById(R.id.Title)
        subTitleView = view.findViewById(R.id.SubTitle)
        iconView = view.findViewById(R.id.Image)

        // Attributes are resolved against the theme, and the typed array is recycled in finally so
        // it is released even when a read throws.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DashboardButton, 0, 0
        )
        try {
            text = a.getString(R.styleable.DashboardButton_text) ?: ""
            highlighted = a.getBoolean(1, false)
            icon = a.getDrawable(0)
        } finally {
            a.recycle()
        }

        titleView.text = text
        // When the icon attribute is unset the drawable is null, which leaves the image view
        // empty.
        iconView.setImageDrawable(icon)

        invalidate()
    }

    fun setImageRes(@DrawableRes resId: Int) {
        this.iconView.setImageResource(resId)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setSubTitle(subTitle: String) {
        subTitleView.text = subTitle
        // GONE means an empty subtitle takes no space at all; before the first call the subtitle's
        // visibility is whatever the layout declares.
        subTitleView.visibility =
            if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
