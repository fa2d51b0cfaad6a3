/*
 * Shows an image and animates it once: onViewCreated prepares the image's animation, and only the
 * first onStart of this fragment instance starts it.
 */
package app.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ImageBinding
import app.core.extensions.animateImage
import app.core.extensions.prepareImageAnimation

class OnboardingFragment3 : Fragment() {

    private lateinit var binding: ImageBinding
    /**
     * Stays true for the instance's lifetime, so later onStart calls, such as returning from the
     * background, do not replay the animation.
     */
    private var animationStarted: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (animationStarted) {
            return
        }
        animationStarted = true
        binding.image.animateImage(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.image.prepareImageAnimation()
    }

}
