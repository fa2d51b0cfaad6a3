/*
 * Logs a debug message when a scale-in finishes; the first page attaches it to text4.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView
import timber.log.Timber

class AnimationsDoneListener : OnboardingTextView.ScaleInAnimationEndListener {
    override fun onScaleInEnd() {
        Timber.d("OnboardingAnimations are done")
    }

}
