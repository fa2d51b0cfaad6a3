/*
 * Replaces each response body with its decrypted text after the request has run. The body is read
 * fully as a string and passed to EncryptionHelper.decrypt. When a Content-Type header is present,
 * the result is written back with that media type. Any failure is rethrown as an IOException.
 */
package app.network.interceptor

import app.core.support.EncryptionHelper
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class ResponseDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        val contentType = response.header("Content-Type")
        val originalResponseBuilder = response.newBuilder()
        // string() consumes and closes the original body; a null body is treated as an empty
        // string for decryption.
        val responseBodyString = response.body?.string()

        try {

            val decryptedText = EncryptionHelper.decrypt(responseBodyString ?: "")
            if (contentType != null) {
                var mediaType: MediaType? = contentType.toMediaType()
                val charset: Charset = mediaType?.charset() ?: Charsets.UTF_8

                // Without a declared charset the text is written as UTF-8, so the media type gets
                // an explicit charset, e.g. text/plain becomes text/plain; charset=utf-8.
                if (mediaType?.charset() == null) {
                    mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
                }

                val buffer = Buffer()
                buffer.writeString(decryptedText, charset)
                originalResponseBuilder.body(buffer.asResponseBody(mediaType, buffer.size))
            }

            originalResponseBuilder.build()

        } catch (e: Exception) {
            // The body is already read and closed, so the failure is reported instead of it.
            throw IOException("The response could not be decrypted", e)
        }

        return originalResponseBuilder.build()
    }
}
