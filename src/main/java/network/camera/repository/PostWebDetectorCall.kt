/*
 * Uploads a photo and an encrypted target field to the web-detector endpoint and streams the
 * outcome to a flow collector. It emits Loading first, then the safeApiCall result. It reaches the
 * API through WebDetectorRepository, then CameraRepository, then its remote data source.
 */
package network.camera.repository

import app.core.support.safeApiCall
import app.core.support.EncryptionHelper
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PostWebDetectorCall(
    private val repository: WebDetectorRepository,
    private val target: String,
    private val photoFile: File
) {

    suspend fun onPostWebDetector(collector: FlowCollector<Result<WebDetectorResponse>>) {
        collector.emit(Result.Loading)

        val postDetectWebRequest = safeApiCall {
            // The target is put into a one-key JSON object before encryption, so abc becomes
            // {"target": "abc"}. The encrypted request string is sent as text/plain.
            val targetBody = EncryptionHelper.encrypt("{\"target\": \"$target\"}").request
                .toRequestBody("text/plain".toMediaType())
            // The form field and the file name are both the photo's file name
            val photoPart = MultipartBody.Part.createFormData(
                photoFile.name, photoFile.name, photoFile.asRequestBody("image/*".toMediaType()))
            repository.repository
                .remoteDataSource.api.detectWebByRequest(targetBody, photoPart)
        }

        // Whatever safeApiCall returns is emitted unchanged as the second value.
        collector.emit(postDetectWebRequest)
    }
}
