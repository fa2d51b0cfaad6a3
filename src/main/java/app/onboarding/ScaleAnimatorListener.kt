/*
 * Enlarges NextButton in step with a running ValueAnimator, one update per frame.
 */
package app.onboarding

import android.animation.ValueAnimator
import com.dortevex.lens.ui.onboarding.OnboardingActivity

class ScaleAnimatorListener(val activity: OnboardingActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // An animated value of 0 gives scale 1.0 and 1 gives 1.05; non-Float values throw
        // ClassCastException.
        val scale = (1 + ((animator.animatedValue as Float) * 0.05f))
        activity.binding.NextButton.scaleX = scale
        activity.binding.NextButton.scaleY = scale
    }
}
