/*
 * Shows one pet image in a single-image layout, chosen by the integer "pet_type" argument.
 * onCreateView reads the argument and inflates the binding, and onViewCreated then sets the image.
 * Because of that order, the binding is always ready when the image is set.
 */
package app.pet.translator.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.SingleImageBinding
import com.optimum.easylens.R

class ObnoLixFragment : Fragment() {
    /**
     * Starts at 1 but is always overwritten from the arguments in onCreateView.
     */
    private var petType: Int = 1
    /**
     * Set in onCreateView; it is read in onViewCreated, which runs later.
     */
    private lateinit var binding : SingleImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if no arguments were set, and the cast fails if "pet_type" is
        // missing or is not an Int.
        petType = requireArguments().get("pet_type") as Int
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pet_translator,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(),
            when(petType) {
                // Type 1 shows the cat image, and every other value falls through to the else
                // branch.
                1 -> {
                    R.drawable.img_pet_translator_cat
                }
                else -> {
                    if ("com.optimum.easylens" == "com.optimum.easylens") {
                        R.drawable.img_onboarding_1
                    } else {
                        R.drawable.img_onboarding_4
                    }
                }
            }
        ))
    }

}
