/*
 * Replaces outgoing request bodies with the Gson JSON of their encrypted text. GET requests,
 * multipart bodies and an empty JSON result pass through untouched; otherwise only the body
 * changes, and possibly its media type.
 */
package app.network.interceptor

import app.core.support.EncryptionHelper
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

class RequestEncryptInterceptor(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {


        val originalRequest = chain.request()

        val originalRequestBuffer = Buffer()
        // A missing body writes nothing, so the text is empty; encryption runs even for requests
        // that are later passed through unchanged.
        originalRequest.body?.writeTo(originalRequestBuffer)
        val originalRequestText = originalRequestBuffer.readUtf8()

        val resultDecrypt = EncryptionHelper.encrypt(originalRequestText)
        val resultJson: String = gson.toJson(resultDecrypt)

        if (resultJson.isEmpty() ||
            originalRequest.method == "GET" ||
            originalRequest.body is MultipartBody
        ) {

            return chain.proceed(originalRequest)

        } else {

            val contentType = originalRequest.body?.contentType()
            val charset: Charset = contentType?.charset() ?: Charsets.UTF_8

            // A content type without a charset, e.g. application/json, goes out as
            // application/json; charset=utf-8, which matches the UTF-8 default used for the bytes.
            val newRequestBody = if (contentType != null && contentType.charset() == null) {

                val requestBodyContent = resultJson.toByteArray(charset)
                requestBodyContent.toRequestBody(
                    "$contentType; charset=utf-8".toMediaTypeOrNull(),
                    0,
                    requestBodyContent.size
                )

            } else {

                // A declared charset is kept and used for encoding; with no content type at all,
                // UTF-8 bytes go out with no media type.
                val requestBodyContent = resultJson.toByteArray(charset)
                requestBodyContent.toRequestBody(
                    contentType,
                    0,
                    requestBodyContent.size
                )
            }

            val newRequest = originalRequest
                .newBuilder()
                .method(originalRequest.method, newRequestBody)
                .build()

            return chain.proceed(newRequest)
        }
    }
}
