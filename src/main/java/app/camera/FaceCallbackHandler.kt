package app.camera

import com.dortevex.lens.ui.camera.CameraActivity

class FaceCallbackHandler(private val activity: CameraActivity): FaceAnalyzer.Callback {

    override fun onFacesDetected(results: List<com.google.mlkit.vision.face.Face>) {
        // While capture is enabled, results leave faceDetected unchanged. Otherwise it is true
        // only if any face was found.
        if (!activity.viewModel.captureEnabled) {
            activity.viewModel.faceDetected = results.isNotEmpty()
        }
    }

    override fun onError(errorMessage: String) {
        // A detection error always clears faceDetected.
        activity.viewModel.faceDetected = false
    }
}
