/*
 * Sets the celebrity, translation and country result flows back to UiState.Loading, emitting to
 * each in that order.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel

suspend fun ResetResultsCoroutine(viewModel: CameraViewModel){
    viewModel.celebrityResultFlow.emit(UiState.Loading)
    viewModel.translationResultFlow.emit(UiState.Loading)
    viewModel.countryResultFlow.emit(UiState.Loading)
}
