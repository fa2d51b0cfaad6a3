/*
 * No-argument callback whose only effect is calling the activity's resetCameraState.
 */
package app.camera

import com.dortevex.lens.ui.camera.CameraActivity

class CameraStartAction(private val activity: CameraActivity) : Function0<Unit> {

    override fun invoke() {
        activity.resetCameraState()
    }
}
