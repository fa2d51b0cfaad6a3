package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class LogAnimationListener : OnboardingTextView.ScaleIOnAnimationEndListener {

    /**
     * Only logs that the animations are done and starts nothing further.
     */
    override fun onAnimationEnd2() {
        p.a.a.a_4.a("OnboardingAnimations are done")
    }

}
