/*
 * Finishes a capture by showing the preview's current frame and turning camera functions off, then
 * waiting 750 ms. It then writes the bitmap as PNG to the view model's photoFile, logs a
 * take_photo event to both analytics loggers and hands the file Uri to processImage. A null bitmap
 * or a failed write resets the camera state instead. run suspends, so it must be called from a
 * coroutine.
 */
package app.camera

import timber.log.Timber

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.core.support.AnalyticsLogger
import com.dortevex.lens.ui.camera.CameraActivity
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay

class SaveCapturedPhotoCoroutine(
    private val activity: CameraActivity,
    private val bitmap: Bitmap?
) {
    suspend fun run() {
        lateinit var savedUri: Uri
        val viewFinder = activity.binding.viewFinder

        // This is null when the preview has no frame to give, and then showing the frame and
        // switching camera functions off are skipped.
        val view = viewFinder.bitmap
        if (view != null) {
            activity.viewModel.showCapturedImage(view)
            activity.viewModel.manageCameraFunctions(false)
        }



        // The pause happens even when bitmap is null.
        delay(750)

        if (bitmap != null) {
            val photoFile = activity.viewModel.photoFile;

            // A failed write is logged and the camera is reset, so no missing, empty or stale file
            // is processed as the photo.
            var saved = false
            try {
                val out = FileOutputStream(photoFile)
                // compress returns false when encoding fails, which leaves saved false.
                val written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                saved = written
            } catch (e: FileNotFoundException) {
                Timber.d("STORE_IMAGE File not found: ${e.message}")
            } catch (e: IOException) {
                Timber.d("STORE_IMAGE Error accessing file: ${e.message}")
            }
            if (!saved) return activity.resetCameraState()

            savedUri = Uri.fromFile(photoFile)
            val params = Bundle().apply {
                putBoolean("flash_state", activity.cameraReady)
                putString("country", AnalyticsLogger.country)
                putString("device_id", AnalyticsLogger.deviceId)
                putString("user_type", AnalyticsLogger.userType)
                putString("source", "app")
            }

            val name = "take_photo"
            // Both loggers receive the same event name and parameters.
            AnalyticsLogger.analytics.logEvent(name, params)
            AnalyticsLogger.logger.logEvent(name, params)

            activity.processImage(savedUri, takePhoto = true)
        } else {
            activity.resetCameraState()
        }

    }
}
