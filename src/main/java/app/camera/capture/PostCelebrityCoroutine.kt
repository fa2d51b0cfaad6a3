/*
 * Runs the celebrity use case for a language code and an image file, and collects its flow until
 * it completes. PostCelebrityCollector pushes each Result into celebrityResultFlow as a UiState.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

// Run the celebrity query and emit its results as UI state
suspend fun CameraViewModel.postCelebrity(languageCode: String, file: File) {
    celebrityUseCase.postCelebrity(languageCode, file).collect(PostCelebrityCollector(this))
}

class PostCelebrityCollector(private val viewModel: CameraViewModel) : FlowCollector<Result<WebDetectorResponse>> {
    override suspend fun emit(value: Result<WebDetectorResponse>) {
        viewModel.celebrityResultFlow.emit(value.mapToUiState())
    }
}
