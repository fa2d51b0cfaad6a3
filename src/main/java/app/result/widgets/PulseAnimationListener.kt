/*
 * Mirrors an Animator's life cycle into the layout's running flag: true on start, false on end or
 * cancel.
 */
package app.result.widgets

import android.animation.Animator
import com.dortevex.lens.widget.PulseAnimationLayout

class PulseAnimationListener(private val layout: PulseAnimationLayout) :
    Animator.AnimatorListener {
    /**
     * A repeat leaves the flag as it was, still true after start.
     */
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) {
        layout.running = false
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.running = false
    }

    override fun onAnimationStart(animation: Animator) {
        layout.running = true
    }
}
