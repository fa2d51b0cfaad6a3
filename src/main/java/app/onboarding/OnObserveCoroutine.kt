/*
 * Shows onboarding text from two view-model flows on the activity's views while the activity is at
 * least STARTED. repeatOnLifecycle starts both collectors each time the lifecycle reaches STARTED
 * and cancels them when it falls below. The call suspends until the lifecycle is destroyed.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import app.core.support.UiState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OnObserveCoroutine(private val activity: OnboardingActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collect suspends until its flow completes, so each flow gets its own launch and
            // neither blocks the other.
            launch {
                // Fill the page title and description
                activity.viewModel.onboardingData.collect {
                    // States other than Content are ignored, so the views keep their last text.
                    if (it is UiState.Content) {
                        activity.binding.Title.text = it.data.title
                        activity.binding.Description.text = it.data.description
                    }
                }
            }

            launch {
                // Fill the legal texts and the button labels
                activity.viewModel.infoData.collect {
                    if (it is UiState.Content) {

                        activity.binding.OnboardingPrivacy.text = it.data.privacyPolicyText
                        activity.binding.OnboardingTerms.text = it.data.termsOfServiceText
                        activity.binding.NextButton.text = it.data.buttonTitle
                        activity.binding.Info.text = it.data.buttonInfoTip
                    }
                }
            }
        }
    }
}
