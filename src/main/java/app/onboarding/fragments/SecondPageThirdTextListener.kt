package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class ThirdTextAnimationListener2(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleIOnAnimationEndListener {

    /**
     * Starts the fourth text when the third finishes, keeping them in order.
     */
    override fun onAnimationEnd2() {
        fragment.binding.text4.animateIn()
    }

}
