/*
 * When the first page's text1 finishes scaling in, starts the scale-in of text2.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class FirstTextAnimationListener(private val fragment: OnboardingFragment1): OnboardingTextView.ScaleInAnimationEndListener {
    override fun onScaleInEnd() {
        fragment.binding.text2.animateIn()
    }

}
