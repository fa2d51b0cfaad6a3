/*
 * When the second page's first text finishes scaling in, this starts its second text, so the
 * page's texts appear one after another.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondPageFirstTextListener(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleInAnimationEndListener {

    /**
     * Starts the second text when the first finishes, keeping them in order.
     */
    override fun onScaleInEnd() {
        fragment.binding.text2.animateIn()
    }

}
