/*
 * When the first page's text2 finishes scaling in, starts the scale-in of text3.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondTextAnimationListener(private val fragment: OnboardingFragment1) : OnboardingTextView.ScaleInAnimationEndListener {
    override fun onScaleInEnd() {
        fragment.binding.text3.animateIn()
    }
}
