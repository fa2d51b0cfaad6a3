package network.camera.repository

/**
 * Holds the CameraRepository whose remoteDataSource the celebrity post coroutine calls.
 */
class CelebrityUseCase(
    val repository: CameraRepository
) {
}
