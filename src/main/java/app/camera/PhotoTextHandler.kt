/*
 * Acts as a function that takes text; each call launches, in the activity's lifecycle scope, a
 * PreparePhotoCoroutine run with the stored Uri, the overlay flag and that text.
 */
package app.camera

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.dortevex.lens.ui.camera.CameraActivity
import kotlinx.coroutines.launch

class PhotoTextHandler(
    private val activity: CameraActivity,
    private val imageUri: Uri,
    private val useOverlayRect: Boolean
): (String) -> Unit {

    override fun invoke(text: String) {
        activity.lifecycleScope.launch {
            PreparePhotoCoroutine(activity, imageUri, useOverlayRect, text).run()
        }
    }
}
