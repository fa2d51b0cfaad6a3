/*
 * Converts a Uri into an ML Kit InputImage, reading it with the camera activity as the Context.
 */
package app.camera

import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.dortevex.lens.ui.camera.CameraActivity

class UriBitmapLoader(
    private val activity: CameraActivity
) : Function1<Uri, InputImage> {
    override fun invoke(uri: Uri): InputImage {
        return InputImage.fromFilePath(activity, uri)
    }
}
