/*
 * Use case holding CameraRepository; it declares no methods of its own.
 */
package network.camera.repository

class SelectedServiceTextUseCase(
    val repository: CameraRepository
) {
}
