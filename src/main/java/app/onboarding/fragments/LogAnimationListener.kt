package app.onboarding.fragments

import timber.log.Timber

import com.dortevex.lens.widget.OnboardingTextView

class LogAnimationListener : OnboardingTextView.ScaleIOnAnimationEndListener {

    /**
     * Only logs that the animations are done and starts nothing further.
     */
    override fun onAnimationEnd2() {
        Timber.d("OnboardingAnimations are done")
    }

}
