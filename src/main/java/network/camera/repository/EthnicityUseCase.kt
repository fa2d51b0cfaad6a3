package network.camera.repository

/**
 * Holds the CameraRepository whose remoteDataSource the ethnicity post coroutine calls.
 */
class EthnicityUseCase(
    val repository: CameraRepository
) {
}
