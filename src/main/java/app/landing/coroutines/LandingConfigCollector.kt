package app.landing.coroutines

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class LandingConfigCollector(private val viewModel: LandingViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Non-success results are ignored; a success is wrapped as Content with its value
        // unchanged.
        if (value is Result.Success) viewModel.landingData.emit(UiState.Content(value.value))
    }
}
