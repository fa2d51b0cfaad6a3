/*
 * Sends a photo and a target to the web detection endpoint and reports progress into a flow. A
 * collector first gets Result.Loading, then the single value that safeApiCall returns. The request
 * body is built only inside the lambda handed to safeApiCall, not before Loading is emitted.
 */
package network.camera.repository

import app.core.support.EncryptionHelper
import app.core.support.Result
import app.core.support.safeApiCall
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class CelebrityPostCoroutine(
    private val useCase: CelebrityUseCase,
    private val target: String,
    private val photo: File
) {
    /**
     * Emits Loading first, then the outcome of the call, on the same collector.
     */
    suspend operator fun invoke(flow: FlowCollector<Result<WebDetectorResponse>>) {
        flow.emit(
            Result.Loading
        )
        val request = suspend {
            val remoteDataSource = useCase.repository.remoteDataSource
            // This JSON text has its type fixed to celebrity. Its encrypted request field becomes
            // the plain-text form part that is sent next to the image.
            val key =
                "{\"target\": \"${target}\", \"type\": \"celebrity\"}"
            val request_ = EncryptionHelper.encrypt(key).request

            val requestBody = request_.toRequestBody("text/plain".toMediaType())
            val imageRequestBody = photo.asRequestBody("image/*".toMediaType())
            // The file name serves as both the form field name and the file name
            val image = MultipartBody.Part.createFormData(
                photo.name, photo.name,
                imageRequestBody
            )

            remoteDataSource.api.detectWebByRequest(
                requestBody,
                image
            )
        }
        flow.emit(
            safeApiCall(request)
        )
    }
}
