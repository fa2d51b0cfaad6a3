/*
 * Runs the web detector use case on an image file and collects its flow until it completes.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

// Run the web detection and emit its results as UI state
suspend fun CameraViewModel.postWebDetector(languageCode: String, file: File) {
    webDetectorUseCase.postWebDetector(languageCode, file).collect(PostWebDetectorCollector(this))
}

class PostWebDetectorCollector(private val viewModel: CameraViewModel) : FlowCollector<Result<WebDetectorResponse>> {
    override suspend fun emit(value: Result<WebDetectorResponse>) {
        // Results go to celebrityResultFlow, the same flow postCelebrity fills, so both paths
        // share one UI state.
        viewModel.celebrityResultFlow.emit(value.mapToUiState())
    }
}
