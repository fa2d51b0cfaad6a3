/*
 * Exposes the ethnicity request as a cold flow; its two arguments become the request's name and
 * description, in that order.
 */
package network.camera.repository

class EthnicityUseCase(
    val repository: CameraRepository
) {
    fun postEthnicity(nationality: String, imageBase64: String) =
        kotlinx.coroutines.flow.flow { EthnicityPostCoroutine(this@EthnicityUseCase, nationality, imageBase64)(this) }
}
