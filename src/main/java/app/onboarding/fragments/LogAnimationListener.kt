/*
 * Logs a debug message through Timber when an onboarding text view's scale-in animation ends.
 */
package app.onboarding.fragments

import timber.log.Timber

import com.dortevex.lens.widget.OnboardingTextView

class LogAnimationListener : OnboardingTextView.ScaleInAnimationEndListener {

    override fun onScaleInEnd() {
        Timber.d("OnboardingAnimations are done")
    }

}
