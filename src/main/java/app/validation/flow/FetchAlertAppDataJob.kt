/*
 * Copies alert app data from the view model's use case onto the view model. run collects the use
 * case's flow with a collector that writes each emitted value to alertAppData.
 */
package app.validation.flow

import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.validation.data.ValidationViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the FetchAlertAppDataJob step of ValidationViewModel.
 */
class FetchAlertAppDataJob(private val viewModel: ValidationViewModel) {
    suspend fun run() {
        val alertAppData2 = viewModel.appDataUseCase.onFetchAlertAppData()
        // collect suspends run until the flow completes, and each emission overwrites the previous
        // alertAppData.
        alertAppData2.collect(AlertAppDataCollector(viewModel))
    }

    class AlertAppDataCollector(private val viewModel: ValidationViewModel) : FlowCollector<AlertAppData> {
        override suspend fun emit(value: AlertAppData) {
            viewModel.alertAppData = value
        }

    }
}
