/*
 * When the second page's second text finishes scaling in, this starts its third text, continuing
 * the chain of texts appearing in turn.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondPageSecondTextListener(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleInAnimationEndListener {

    /**
     * Starts the third text when the second finishes, keeping them in order.
     */
    override fun onScaleInEnd() {
        fragment.binding.text3.animateIn()
    }

}
