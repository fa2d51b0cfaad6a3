package network.camera.repository

/**
 * Wraps a CameraRepository; PostWebDetectorCall reaches the detection API through it.
 */
class WebDetectorRepository(val repository: CameraRepository)
