/*
 * Function2 callback that stores a source and target string pair in the camera activity's view
 * model, replacing any earlier pair.
 */
package app.camera

import com.dortevex.lens.ui.camera.CameraActivity

class CameraLanguageSetter(
    private val activity: CameraActivity
) : Function2<String, String, Unit> {
    override fun invoke(source: String, target: String) {
        activity.viewModel.pairResult = Pair(
                first = source,
                second = target
        )
    }
}
