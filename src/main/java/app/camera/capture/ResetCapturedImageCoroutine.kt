package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel

// Reset the capture preview state to loading
suspend fun CameraViewModel.resetCapturedImage() {
    // Observers of capturedImageFlow see Loading again after this call.
    capturedImageFlow.emit(UiState.Loading)
}
