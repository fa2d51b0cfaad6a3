/*
 * Sends a text detection request to the translate endpoint, emitting Result.Loading and then the
 * outcome from safeApiCall.
 */
package network.camera.repository

import app.core.support.Result
import app.core.support.safeApiCall
import com.dortevex.lens.ui.camera.data.TextDetectionResponse
import com.dortevex.lens.ui.camera.data.TextDetectionRequest
import kotlinx.coroutines.flow.FlowCollector

class TranslateTextCoroutine(
    private val useCase: TranslateTextUseCase,
    private val request: TextDetectionRequest
) {
    /**
     * This is not an operator, so callers must write invoke explicitly. The lambda below sends the
     * request given to the constructor.
     */
    suspend fun invoke(flow: FlowCollector<Result<TextDetectionResponse>>) {
        flow.emit(
            Result.Loading
        )
        val request = suspend {
            useCase.repository.remoteDataSource.api.translateText(request)
        }
        flow.emit(
            safeApiCall(request)
        )
    }
}
