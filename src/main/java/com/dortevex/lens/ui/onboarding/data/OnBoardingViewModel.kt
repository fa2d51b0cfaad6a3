/*
 * Holds onboarding state as two StateFlows that start as UiState.Loading, and starts loading as
 * soon as the ViewModel is created. One coroutine fetches the shared info text and the other
 * fetches page data for position 0. Both run in viewModelScope, so they are cancelled when the
 * ViewModel is cleared.
 */
package com.dortevex.lens.ui.onboarding.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.support.UiState
import app.onboarding.collectors.onFetchOnBoardingInfoData
import app.onboarding.collectors.onFetchOnBoardingDataByPosition
import app.other.data.CoroutineUtils
import app.repository.onboarding.OnBoardingUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class OnBoardingViewModel constructor(
    val onboardingUseCase: OnBoardingUseCase
) : ViewModel() {

    val onboardingData = MutableStateFlow<UiState<OnBoardingData>>(UiState.Loading)
    val infoData = MutableStateFlow<UiState<OnBoardingInfoData>>(UiState.Loading)

    init {
        CoroutineUtils.launch(viewModelScope, null, null, { onFetchOnBoardingInfoData() }, 3, null)
        CoroutineUtils.launch(viewModelScope, null, null, { onFetchOnBoardingDataByPosition(0) }, 3, null)
    }
}
