/*
 * Shows the second onboarding page with the same image-then-text sequence as the first page, but
 * without injected prefs or a rating prompt. onViewCreated starts collecting onboardingData into
 * the four texts, wires each text's end listener and prepares the image animation. The first
 * onStart then runs the image animation, whose end listener starts text1. The texts are filled
 * whenever the shared view model emits content while the fragment is started.
 */
package app.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.OnboardingSecondaryBinding
import app.core.extensions.animateImage
import app.core.extensions.prepareImageAnimation
import app.core.support.UiState
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel
import com.optimum.easylens.R
import kotlinx.coroutines.launch

class OnboardingFragment2: Fragment() {
    lateinit var binding: OnboardingSecondaryBinding
    /**
     * Same once-only guard as the first page, so the image animation runs only on the first
     * onStart.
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
     * Shares the activity-scoped OnBoardingViewModel, so both pages read the same onboardingData.
     */
    val viewModel by viewModels<OnBoardingViewModel>({requireActivity()}, factoryProducer = {requireActivity().defaultViewModelProviderFactory})

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<OnboardingSecondaryBinding>(
            inflater,
            R.layout.fragment_onboarding_2,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (animationStarted) return
        animationStarted = true
        // prepareImageAnimation has already run in onViewCreated by this point, since
        // onViewCreated comes before onStart.
        binding.image.animateImage(imageAnimationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Text updates are collected only between start and stop, and collection restarts each
            // time the fragment starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onboardingData.collect {
                    if (it is UiState.Content) {
                        with(it.data) {
                            // Entries 0 to 3 feed text1 through text4 in order.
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
        // Each text gets its own end listener, while text1 itself is started by the image
        // animation's end listener.
        binding.text1.scaleInAnimationEndListener = SecondPageFirstTextListener(this)
        binding.text2.scaleInAnimationEndListener = SecondPageSecondTextListener(this)
        binding.text3.scaleInAnimationEndListener = SecondPageThirdTextListener(this)
        binding.text4.scaleInAnimationEndListener = LogAnimationListener()
        binding.image.prepareImageAnimation()
    }
}
