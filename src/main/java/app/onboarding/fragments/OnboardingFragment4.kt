/*
 * Onboarding page that shrinks its root layout when the view is created, then on its first start
 * grows it back and starts a pulse animation once the grow ends. A flag keeps the grow, the pulse
 * and the rating check to one run per fragment instance. If the stored app config says to show a
 * rating on the last onboarding page, that config is saved through RatingPrompt.withRatingDisabled
 * and the host activity is asked for a review.
 */
package app.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.binding.PulseAnimationBinding
import app.core.support.RatingPrompt
import app.prefs.AppPrefs
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import javax.inject.Inject

class OnboardingFragment4 : InjectableSupportFragment() {

    @Inject
    lateinit var sharedPref: AppPrefs

    private lateinit var binding: PulseAnimationBinding
    /**
     * Only the 750 ms grow uses this listener, so the pulse starts after the view is back at full
     * size.
     */
    private val animationListener = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            binding.pulseAnimation.start()
        }

        override fun onAnimationStart(animation: Animation?) = Unit
    }
    private var animationStarted: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PulseAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scales from 100% down to 80% about the view's centre over 200 ms; fillAfter keeps the
        // 80% size so the later grow starts from it.
        binding.rootLayout.startAnimation(
            ScaleAnimation(
                1.0f,
                0.8f,
                1.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                fillAfter = true
                duration = 200L
                setAnimationListener(null)
            }
        )
    }

    override fun onStart() {
        super.onStart()
        if (animationStarted) {
            return
        }
        animationStarted = true
        // Grows from 80% back to 100% about the centre over 750 ms, matching the size the shrink
        // left.
        binding.rootLayout.startAnimation(
            ScaleAnimation(
                0.8f,
                1.0f,
                0.8f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                fillAfter = true
                duration = 750L
                setAnimationListener(null)
                animationListener?.let { this.setAnimationListener(it) }
            }
        )
        // When appConfig is null, the rating step is skipped. The cast needs the host to be
        // OnboardingActivity, or it throws.
        sharedPref.appConfig?.let { appConfig ->
            if (appConfig.showRating.lastOnboarding) {
                sharedPref.setAppConfig(
                    RatingPrompt.withRatingDisabled(appConfig, 1))
                (requireActivity() as OnboardingActivity).requestReview()
            }
        }

    }

}
