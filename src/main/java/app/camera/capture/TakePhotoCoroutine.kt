/*
 * Turns a capture into a backend request chosen by selectedPackageType, all inside Dispatchers.IO
 * so scaling, compression and file writes stay off the main thread. Types 0 and 2 scale the
 * bitmap, write it to compressedFile and keep it in outputFile so requestLanguageChange can resend
 * it. Type 1 sends a Base64 JPEG, and type 3 sends the recognized text. A null bitmap makes types
 * 0 to 2 do nothing.
 */
package app.camera.capture

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.languages.Language
import app.other.data.CoroutineUtils
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Process captured bitmap according to the active package type
suspend fun CameraViewModel.takePhoto(imageBitmap: Bitmap?, imageText: String?, language: Language) {
    withContext(Dispatchers.IO) {
        when (selectedPackageType.value) {
            0 -> {
                imageBitmap?.let {
                    val resized = CoroutineUtils.scaleBitmap(it, 500f, 500f)
                    val file = compressedFile.also { out -> CoroutineUtils.writeBitmap(resized, out) }
                    outputFile = file
                    launchCelebrityRequest(file, language.lang)
                }
            }
            1 -> {
                imageBitmap?.let { bitmap ->
                    val resized = CoroutineUtils.scaleBitmap(bitmap, 150f, 150f)
                    val encoded = resized.let { bmp ->
                        val stream = ByteArrayOutputStream()
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                    }
                    val lang = language.lang
                    // The ethnicity call runs in viewModelScope rather than in this withContext
                    // block, so takePhoto returns without waiting for it; the job is kept in
                    // captureJob.
                    captureJob = viewModelScope.launch {
                        postEthnicity(lang, encoded)
                    }
                }
            }
            2 -> {
                imageBitmap?.let {
                    val resized = CoroutineUtils.scaleBitmap(it, 500f, 500f)
                    val file = compressedFile.also { out -> CoroutineUtils.writeBitmap(resized, out) }
                    outputFile = file
                    launchWebDetectorRequest(file, language.lang)
                }
            }
            3 -> {
                // Stored even when null, so requestLanguageChange can resend it.
                lastText = imageText
                launchTextRequest(imageText, language.lang)
            }
        }
    }
}
