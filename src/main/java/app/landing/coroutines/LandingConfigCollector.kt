/*
 * Takes landing text results and emits only successful ones, wrapped in UiState.Content, into the
 * view model's landingData flow. Failures produce no emission.
 */
package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingData

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class LandingConfigCollector(private val viewModel: LandingViewModel) : FlowCollector<Result<LandingData>> {
    override suspend fun emit(value: Result<LandingData>) {
        // value.value is the unwrapped LandingData from the Success case.
        if (value is Result.Success) viewModel.landingData.emit(UiState.Content(value.value))
    }
}
