/*
 * Loads result-view data and then alert texts into the camera view model. ResultViewDataCoroutine
 * drives the first flow, whose results reach resultFlow as UI state; alert items are wrapped as
 * content on alertAppFlow, which TextNotFoundEmitter later reads.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.ResultData
import app.core.support.UiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import network.camera.repository.ResultViewDataCoroutine

class FetchResultViewTextJob(
    private val model: CameraViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        val resultViewTextDataUseCase = model.resultViewTextDataUseCase

        flow(
            ResultViewDataCoroutine(resultViewTextDataUseCase)
        ).collect(
            NationNoFaceCollector(model)
        )

        // Collection is sequential, so this alert flow starts only after the result-view flow
        // completes.
        model.alertAppDataUseCase.onFetchAlertAppData().collect(
            AlertTextCollector(model)
        )
    }

    private class NationNoFaceCollector(
        private val model: CameraViewModel
    ) : FlowCollector<Result<ResultData>> {

        override suspend fun emit(value: Result<ResultData>) {

            model.resultFlow.emit(value.mapToUiState())
        }
    }

    private class AlertTextCollector(
        private val model: CameraViewModel
    ) : FlowCollector<AlertAppData> {

        override suspend fun emit(value: AlertAppData) {

            // Every alert item is treated as content, since this flow carries no failure case.
            model.alertAppFlow.emit(UiState.Content(value))
        }
    }
}
