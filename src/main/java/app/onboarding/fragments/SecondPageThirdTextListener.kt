/*
 * When the second page's third text finishes scaling in, this starts its fourth and last text,
 * which ends the chain.
 */
package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView

class SecondPageThirdTextListener(
    private val fragment: OnboardingFragment2
) : OnboardingTextView.ScaleInAnimationEndListener {

    /**
     * Starts the fourth text when the third finishes, keeping them in order.
     */
    override fun onScaleInEnd() {
        fragment.binding.text4.animateIn()
    }

}
