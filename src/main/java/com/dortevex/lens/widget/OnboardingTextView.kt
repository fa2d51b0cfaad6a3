/*
 * Shows a label with a left or right pointer triangle, both read from XML. The view starts hidden,
 * and animateIn reveals it with a scale animation and then notifies scaleInAnimationEndListener.
 * setText applies the text and the triangle choice together, so a later change to triangleType
 * only shows after the next setText call.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.optimum.easylens.R

class OnboardingTextView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface ScaleInAnimationEndListener {
        fun onScaleInEnd()
    }

    private val textView: TextView
    private val triangleLeft: View
    private val triangleRight: View

    private var text: String = ""

    // 1 shows the left triangle, 2 the right one.
    var triangleType: Int = 1

    var scaleInAnimationEndListener: ScaleInAnimationEndListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_onboarding_text, this, true
        )

        textView = view.findViewById(R.id.Text)
        triangleLeft = view.findViewById(R.id.TriangleLeft)
        triangleRight = view.findViewById(R.id.TriangleRight)

        val a = context.theme.obtainStyledAttributes(attrs,
            R.styleable.OnboardingTextView, 0, 0)
        try {
            // triangleType selects the triangle and defaults to 1, the left one. Any value
            // other than 1 or 2 hides both triangles.
            triangleType = a.getInteger(R.styleable.OnboardingTextView_triangleType, 1)
            text = a.getString(R.styleable.OnboardingTextView_title) ?: ""
        } finally {
            a.recycle()
        }

        // The view stays hidden until animateIn, because setText below changes only the children.
        visibility = View.GONE

        setText(text)
    }

    /**
     * Each call loads a fresh animation and plays it from the start.
     */
    fun animateIn() {
        visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(
            context, R.anim.anim_center_to_relative_0_to_1
        )
        animation.setAnimationListener(null)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The listener is read when the animation ends, so one assigned after animateIn
                // but before the end is still called.
                scaleInAnimationEndListener?.onScaleInEnd()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        startAnimation(animation)
    }

    fun setText(text: String) {
        // Empty text hides the text view but not the triangle, whose visibility depends only on
        // triangleType.
        textView.isVisible = text.isNotEmpty()
        textView.text = text

        triangleLeft.isVisible = triangleType == 1
        triangleRight.isVisible = triangleType == 2
    }
}
