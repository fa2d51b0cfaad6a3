/*
 * Returns a cold flow that builds a new TranslateTextCoroutine on each collection and sends the
 * given request again.
 */
package network.camera.repository

class TranslateTextUseCase(
    val repository: CameraRepository
) {
    fun translateText(request: com.dortevex.lens.ui.camera.data.TextDetectionRequest) =
        kotlinx.coroutines.flow.flow { TranslateTextCoroutine(this@TranslateTextUseCase, request).invoke(this) }
}
