/*
 * Passes only successful config results, mapped to UI state, into the view model's appConfig flow.
 * Any other Result variant emits nothing.
 */
package app.landing.coroutines

import com.dortevex.lens.network.model.AppConfigData

import app.core.support.Result
import app.core.support.mapToUiState
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class AppSpecsCollector(private val viewModel: LandingViewModel) : FlowCollector<Result<AppConfigData>> {
    override suspend fun emit(value: Result<AppConfigData>) {
        if (value is Result.Success) viewModel.appConfig.emit(value.mapToUiState())
    }
}
