/*
 * Sends the textNotFound message from the loaded alert data to errorChannel.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.camera.data.CameraViewModel

class TextNotFoundEmitter(
    private val model: CameraViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        // Throws ClassCastException unless alertAppFlow holds UiState.Content;
        // ValidatedTextHandler checks for this before it launches the emitter.
        val textNotFound = (model.alertAppFlow.value as UiState.Content<AlertAppData>).data.textNotFound

        model.errorChannel.emit(textNotFound)
    }
}
