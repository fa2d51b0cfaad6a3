/*
 * Wraps each alert payload in UiState.Content and re-emits it into the view model's alertAppData
 * flow, with no success check.
 */
package app.landing.coroutines

import app.core.support.UiState
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class AlertDataCollector(private val viewModel: LandingViewModel) : FlowCollector<AlertAppData> {
    override suspend fun emit(value: AlertAppData) {
        viewModel.alertAppData.emit(UiState.Content(value))
    }
}
