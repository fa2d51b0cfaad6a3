/*
 * Stores the visibility flag as the ads setting and emits the same value to isInitialized.
 */
package app.camera.capture

import com.dortevex.lens.ui.camera.data.CameraViewModel

class ManageCameraFunctionsJob(
    private val model: CameraViewModel,
    private val visible: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {

        model.shouldShowAds = visible

        model.isInitialized.emit(visible)
    }
}
