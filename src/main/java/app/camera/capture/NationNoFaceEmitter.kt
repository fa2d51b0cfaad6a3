/*
 * Sends the nationNoFace message from the loaded result data to errorChannel.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.ResultData

class NationNoFaceEmitter(
    private val model: CameraViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        // Throws ClassCastException unless resultFlow currently holds UiState.Content.
        val nonNationFace = (model.resultFlow.value as UiState.Content<ResultData>).data.nationNoFace

        model.errorChannel.emit(nonNationFace)
    }
}
