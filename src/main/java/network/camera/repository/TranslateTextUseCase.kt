package network.camera.repository

/**
 * Holds the CameraRepository whose remoteDataSource the translate coroutine calls.
 */
class TranslateTextUseCase(
    val repository: CameraRepository
) {
}
