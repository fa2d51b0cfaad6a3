package app.onboarding.fragments

import com.dortevex.lens.widget.OnboardingTextView
import timber.log.Timber

class AnimationsDoneListener : OnboardingTextView.ScaleIOnAnimationEndListener {
    override fun onAnimationEnd2() {
        Timber.d("OnboardingAnimations are done")
    }

}
