/*
 * Shows the first onboarding page, where an image animates and then four texts scale in one after
 * another. The texts are filled from the activity-shared view model's onboardingData. On the first
 * onStart only, the image animation begins and its end listener starts text1. Each text's listener
 * then starts the next one, and text4's listener only logs. On that same first start, if the
 * stored config enables the onboarding rating, the config is rewritten and the host activity
 * requests a review.
 */
package app.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.OnboardingPageBinding
import app.core.extensions.animateImage
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.prefs.AppPrefs
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel
import com.optimum.easylens.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class OnboardingFragment1 : InjectableFragment() {

    @Inject
    lateinit var sharedPref: AppPrefs

    lateinit var binding: OnboardingPageBinding
    /**
     * Stops onStart from replaying the intro and the rating check when the fragment is started
     * again, for example after returning from the background.
     */
    private var animationStarted = false
    inner class ImageAnimationEndListener : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            binding.text1.animateIn()
        }
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
    }
    private val imageAnimationListener = ImageAnimationEndListener()

    /**
     * Scoped to the activity, so this page shares one OnBoardingViewModel and its onboardingData
     * with the activity.
     */
    private val viewModel by viewModels<OnBoardingViewModel>({requireActivity()}, factoryProducer = {requireActivity().defaultViewModelProviderFactory})

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate<OnboardingPageBinding>(
            inflater,
            R.layout.fragment_onboarding_1,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (animationStarted) return
        animationStarted = true
        binding.image.animateImage(imageAnimationListener)
        val appConfig = sharedPref.appConfig
        if (appConfig != null && appConfig.showRating.onboarding) {
            // The config is rewritten through RatingPrompt and saved before the review request;
            // the cast below needs the host to be OnboardingActivity.
            sharedPref.setAppConfig(RatingPrompt.withRatingDisabled(appConfig, 0))
            (requireActivity() as OnboardingActivity).requestReview()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.text1.scaleInAnimationEndListener = FirstTextAnimationListener(this)
        binding.text2.scaleInAnimationEndListener = SecondTextAnimationListener(this)
        binding.text3.scaleInAnimationEndListener = ThirdTextAnimationListener(this)
        binding.text4.scaleInAnimationEndListener = AnimationsDoneListener()

        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and restarts each time it starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onboardingData.collect {
                    if (it is UiState.Content) {
                        with(it.data) {
                            // Entries 0 to 3 fill text1 through text4 in order.
                            if (objectList.isNotEmpty()) {
                                binding.text1.setText(objectList[0])
                                binding.text2.setText(objectList[1])
                                binding.text3.setText(objectList[2])
                                binding.text4.setText(objectList[3])
                            }
                        }
                    }
                }
            }
        }
    }
}
