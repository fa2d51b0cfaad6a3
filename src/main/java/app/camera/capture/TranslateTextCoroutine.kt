/*
 * Builds a TextDetectionRequest from the language code and the image string after
 * CoroutineUtils.prepareImage, then collects the text use case's flow until it completes.
 * TranslateTextCollector maps each Result to a UiState and emits it into translationResultFlow.
 * requestLanguageChange checks that flow's Loading state before resending text.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.TextDetectionRequest
import com.dortevex.lens.ui.camera.data.TextDetectionResponse
import app.other.data.CoroutineUtils
import kotlinx.coroutines.flow.FlowCollector

// Run the text translation and emit its results as UI state
suspend fun CameraViewModel.translateText(languageCode: String, encodedImage: String) {
    textUseCase.translateText(TextDetectionRequest(languageCode, CoroutineUtils.prepareImage(encodedImage)))
        .collect(TranslateTextCollector(this))
}

class TranslateTextCollector(private val viewModel: CameraViewModel) : FlowCollector<Result<TextDetectionResponse>> {
    override suspend fun emit(value: Result<TextDetectionResponse>) {
        viewModel.translationResultFlow.emit(value.mapToUiState())
    }
}
