package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondTextAnimationListener(private val fragment: OnboardingFragment1) : OnboardingTextView.ScaleIOnAnimationEndListener {
    override fun onAnimationEnd2() {
        fragment.binding.text3.animateIn()
    }
}
