/*
 * Collects the use case's onboarding data for one page position, emitting each successful value
 * into onboardingData as content; non-success results are ignored.
 */
package app.onboarding.collectors

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.onboarding.data.OnBoardingViewModel

suspend fun OnBoardingViewModel.onFetchOnBoardingDataByPosition(position: Int) {
    onboardingUseCase.onFetchOnBoardingDataByPosition(position).collect { result ->
        if (result is Result.Success) {
            onboardingData.emit(UiState.Content(result.value))
        }
    }
}
