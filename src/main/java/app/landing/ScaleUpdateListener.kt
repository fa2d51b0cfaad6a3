/*
 * Scales the subscribe button on each animator frame: an animated value v sets both axes to 1 +
 * 0.05v, so v = 1 gives 1.05.
 */
package app.landing

import android.animation.ValueAnimator

internal class ScaleUpdateListener(private val fragment: LandingFragment) :
  ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animation: ValueAnimator) {
    val value = animation.animatedValue as Float
    fragment.binding.subscribeNow.scaleX = 1 + (value * 0.05f)
    fragment.binding.subscribeNow.scaleY = 1 + (value * 0.05f)
  }
}
