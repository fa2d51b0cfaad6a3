/*
 * Collects the use case's onboarding info flow, emitting each successful value into infoData as
 * content and dropping other results.
 */
package app.onboarding.collectors

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel

suspend fun OnBoardingViewModel.onFetchOnBoardingInfoData() {
    onboardingUseCase.onFetchOnboardingInfoData().collect { result ->
        if (result is Result.Success) {
            infoData.emit(UiState.Content(result.value))
        }
    }
}
