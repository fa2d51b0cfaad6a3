/*
 * Runs the ethnicity use case on a Base64 image string and collects its flow until it completes.
 * PostEthnicityCollector maps each Result to a UiState and emits it into countryResultFlow.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.camera.data.EthnicityResponse
import kotlinx.coroutines.flow.FlowCollector

// Run the country detection and emit its results as UI state
suspend fun CameraViewModel.postEthnicity(languageCode: String, encodedImage: String) {
    ethnicityUseCase.postEthnicity(languageCode, encodedImage).collect(PostEthnicityCollector(this))
}

class PostEthnicityCollector(private val viewModel: CameraViewModel) : FlowCollector<Result<EthnicityResponse>> {
    override suspend fun emit(value: Result<EthnicityResponse>) {
        viewModel.countryResultFlow.emit(value.mapToUiState())
    }
}
