/*
 * Wraps the celebrity upload in a cold flow, so each collection sends a new request.
 */
package network.camera.repository

class CelebrityUseCase(
    val repository: CameraRepository
) {
    fun postCelebrity(target: String, photo: java.io.File) =
        kotlinx.coroutines.flow.flow { CelebrityPostCoroutine(this@CelebrityUseCase, target, photo)(this) }
}
