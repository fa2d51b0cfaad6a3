/*
 * Each call returns a cold flow that runs the photo upload only when collected.
 */
package network.camera.repository

class WebDetectorRepository(val repository: CameraRepository) {
    fun postWebDetector(target: String, photoFile: java.io.File) =
        kotlinx.coroutines.flow.flow { PostWebDetectorCall(this@WebDetectorRepository, target, photoFile).onPostWebDetector(this) }
}
