package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondTextAnimationListener2(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleIOnAnimationEndListener {

    /**
     * Starts the third text when the second finishes, keeping them in order.
     */
    override fun onAnimationEnd2() {
        fragment.binding.text3.animateIn()
    }

}
