package app.onboarding.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.UiState
import com.dortevex.lens.ui.onboarding.data.OnBoardingData
import kotlinx.coroutines.flow.FlowCollector

private suspend fun OnboardingFragment2.onObserve() {
    // Collect the onboarding texts from the ViewModel while the fragment is at least STARTED.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels the collection when the fragment drops below STARTED and
        // starts a new collector each time it returns.
        viewModel.onboardingData.collect(OnboardingTextBinder(this@onObserve))
    }
}

// Puts the four loaded onboarding texts into the fragment's text views.
private class OnboardingTextBinder(
    private val fragment: OnboardingFragment2
) : FlowCollector<UiState<OnBoardingData>>{
    override suspend fun emit(value: UiState<OnBoardingData>) {
        // Other states leave the four texts unchanged.
        if (value is UiState.Content<*>){
            val onBoardingData  = value.data as OnBoardingData
            // Indexes 0 to 3 need at least four entries; a list of one to three throws.
            if (onBoardingData.objectList.isNotEmpty()){
                fragment.binding.text1.setText((onBoardingData.objectList[0] as String))
                fragment.binding.text2.setText((onBoardingData.objectList[1] as String))
                fragment.binding.text3.setText((onBoardingData.objectList[2] as String))
                fragment.binding.text4.setText((onBoardingData.objectList[3] as String))
            }
        }
    }
}
