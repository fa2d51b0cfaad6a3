/*
 * Draws four filled circles stacked over the layout's content box and animates them as expanding,
 * fading rings in an endless loop. onMeasure records the center and radius that every circle's
 * onDraw uses. init builds one AnimatorSet holding three animators per circle, and start and stop
 * drive that set and notify animationListener. Detaching cancels and drops the set, and the set is
 * only built in init, so a detached view has no animation left to start.
 */
package com.dortevex.lens.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.optimum.easylens.R
import app.result.widgets.PulseAnimationListener
import kotlin.math.min

class PulseAnimationLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    interface PulseAnimationListener {
        fun onStarted()
        fun onStopped()
    }

    private val pulseViews = mutableListOf<View>()
    private val pulseColor: Int
    private val paint: Paint

    var animationListener: PulseAnimationListener? = null

    private var animatorSet: AnimatorSet? = null
    var running = false
    private var maxRadius = 0f
    private var centerX = 0f
    private var centerY = 0f

    /**
     * Locks on this layout instance and returns at once when running is true; otherwise it starts
     * the set, if one exists, and reports onStarted.
     */
    @Synchronized
    fun start() {
        if (running) return
        animatorSet?.start()
        animationListener?.onStarted()
    }

    /**
     * Returns at once when running is false; otherwise it ends the set rather than cancelling it,
     * which moves each animator to its end value.
     */
    @Synchronized
    fun stop() {
        if (!running) return
        animatorSet?.end()
        animationListener?.onStopped()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        animatorSet = null
    }

    init {
        paint = Paint().apply {
            this.isAntiAlias = true
            style = Paint.Style.FILL
        }

        val a = context.theme.obtainStyledAttributes(attrs,
            R.styleable.PulseAnimationLayout, 0, 0
        )
        try {
            pulseColor = a.getColor(
                0,
                ContextCompat.getColor(context, R.color.color_mic_pulse_color)
            )
        } finally {
            a.recycle()
        }

        paint.color = pulseColor

        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER

        // Each circle pulses with its own delay so the rings follow one another.
        val animators = mutableListOf<Animator>()
        val count = 4
        val maxDuration = 3000
        for (i in 0 until count) {
            val pulseCircle = PulseCircleView(context)
            pulseCircle.scaleY = 0f
            pulseCircle.scaleY = 0f
            pulseCircle.alpha = 1f

            addView(pulseCircle, i, layoutParams)
            pulseViews.add(pulseCircle)

            // With count 4 and 3000 ms, integer math gives delays of 0, 750, 1500 and 2250 ms. The
            // delay applies only before the first run, so the repeats keep the rings 750 ms apart.
            val delay = (i * maxDuration / count).toLong()

            // The scale starts at 0.4, so a ring never shrinks below 40% of the full radius; it
            // scales around the view's pivot, which is at its center by default.
            val scaleXAnimation = ObjectAnimator.ofFloat(pulseCircle,
                "ScaleX", 0.4f, 1f
            )
            scaleXAnimation.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimation.repeatMode = ObjectAnimator.RESTART
            scaleXAnimation.startDelay = delay
            animators.add(scaleXAnimation)

            val scaleYAnimation = ObjectAnimator.ofFloat(pulseCircle,
                "ScaleY", 0.4f, 1f
            )
            scaleYAnimation.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimation.repeatMode = ObjectAnimator.RESTART
            scaleYAnimation.startDelay = delay
            animators.add(scaleYAnimation)

            val alphaAnimation = ObjectAnimator.ofFloat(pulseCircle,
                "Alpha", 1f, 0f
            )
            alphaAnimation.repeatCount = ObjectAnimator.INFINITE
            alphaAnimation.repeatMode = ObjectAnimator.RESTART
            alphaAnimation.startDelay = delay
            animators.add(alphaAnimation)
        }

        animatorSet = AnimatorSet()
        animatorSet?.playTogether(animators)
        animatorSet?.interpolator = DecelerateInterpolator()
        // The set's duration and interpolator override those of every child animator, so each
        // cycle lasts 3000 ms and slows toward its end.
        animatorSet?.duration = maxDuration.toLong()
        animatorSet?.addListener(PulseAnimationListener(this))
    }

    inner class PulseCircleView(
        context: Context, attrs: AttributeSet? = null
    ) : View(context, null) {

        override fun onDraw(canvas: Canvas?) {
            // Every circle is drawn at the full maxRadius, and its visible size comes only from
            // its scale.
            canvas?.drawCircle(centerX, centerY, maxRadius, paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val height = View.MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        centerX = width * 0.5f
        centerY = height * 0.5f
        // A 400 by 300 spec with 20 px of left and right padding gives width 360, center (180,
        // 150) and radius 150, which is half of the smaller side.
        maxRadius = min(width, height) * 0.5f

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
