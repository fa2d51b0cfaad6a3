/*
 * Resets the view model's landing channel to loading by emitting UiState.Loading.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel

suspend fun ResetLandingStatusCoroutine(viewModel: CameraViewModel){
    viewModel.landingChannel.emit(UiState.Loading)
}
