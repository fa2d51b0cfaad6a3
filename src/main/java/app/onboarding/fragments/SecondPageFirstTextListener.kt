package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class FirstTextAnimationListener2(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleIOnAnimationEndListener {

    /**
     * Starts the second text when the first finishes, keeping them in order.
     */
    override fun onAnimationEnd2() {
        fragment.binding.text2.animateIn()
    }

}
