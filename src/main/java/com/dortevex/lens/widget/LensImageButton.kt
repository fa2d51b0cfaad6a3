/*
 * Scales an image view down to 0.8 while a finger is on it and springs it back to 1.0 on release,
 * on move-out or on cancel, firing a click only on an UP that ends a press. Each axis has two
 * spring animations, one toward each target. Every transition cancels the opposing pair before
 * starting its own, so two springs never drive the same property at once. The pressed flag links
 * ACTION_DOWN to the later MOVE, UP and CANCEL handling.
 */
package com.dortevex.lens.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * Image button that shrinks while pressed and springs back on release.
 */
class LensImageButton(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    /**
     * A damping ratio of 0.5 is below 1, so the spring overshoots and bounces a little around its
     * target; stiffness 1500 keeps that bounce short.
     */
    private val normalSpring = SpringForce(1.0f).apply {
        this.setDampingRatio(0.5f)
        this.setStiffness(1500f)
    }
    private val pressedSpring = SpringForce(0.8f).apply {
        this.setDampingRatio(0.5f)
        this.setStiffness(1500f)
    }

    private var scaleXNormal: SpringAnimation
    private var scaleXPressed: SpringAnimation
    private var scaleYNormal: SpringAnimation
    private var scaleYPressed: SpringAnimation

    init {
        scaleXNormal = SpringAnimation(this, DynamicAnimation.SCALE_X).apply {
            setStartVelocity(0f)
            setSpring(normalSpring)
        }
        scaleYNormal = SpringAnimation(this, DynamicAnimation.SCALE_Y).apply {
            setStartVelocity(0f)
            setSpring(normalSpring)
        }
        scaleXPressed = SpringAnimation(this, DynamicAnimation.SCALE_X).apply {
            setStartVelocity(0f)
            setSpring(pressedSpring)
        }
        scaleYPressed = SpringAnimation(this, DynamicAnimation.SCALE_Y).apply {
            setStartVelocity(0f)
            setSpring(pressedSpring)
        }

        scaleX = 1.0f
        scaleY = 1.0f
    }

    private var pressed = false

    /**
     * Public so callers can restore full size themselves; if cancel() throws, the exception is
     * printed and the return spring still starts.
     */
    fun releaseAnimation() {
        try {
            scaleYPressed.cancel()
            scaleXPressed.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        scaleXNormal.start()
        scaleYNormal.start()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // left and top are in parent coordinates and event.x and y are local, so adding them
            // puts both in one space: with left 100 and width 80, a local x of 90 gives 190,
            // outside 100..179, and the press ends.
            MotionEvent.ACTION_MOVE -> {
                // Leaving the button's bounds releases it without a click.
                if (pressed && !Rect(left, top, right, bottom).contains(
                        left + event.x.toInt(),
                        top + event.y.toInt()
                    )
                ) {
                    releaseAnimation()
                    pressed = false
                    return true
                }
            }
            // DOWN falls through to super.onTouchEvent, which claims the gesture only if the view
            // is clickable, for example after setOnClickListener; otherwise no MOVE or UP reaches
            // this method.
            MotionEvent.ACTION_DOWN -> {
                pressed = true

                try {
                    scaleXNormal.cancel()
                    scaleYNormal.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                scaleYPressed.start()
                scaleXPressed.start()
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                if (pressed) {
                    releaseAnimation()

                    // The click fires here on UP only, not when a parent cancels the gesture, and
                    // true is returned, so super.onTouchEvent never sees this UP.
                    if (event.action == MotionEvent.ACTION_UP) super.performClick()
                    return true
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
