/*
 * Maps a service index to its label and emits it as one Result.Success. It prefers
 * AppDataCache.camera texts and falls back to fixed English words.
 */
package network.camera.repository

import app.core.support.AppDataCache
import app.core.support.Result
import kotlinx.coroutines.flow.FlowCollector

class SelectedServiceTextCoroutine(
    private val useCase: SelectedServiceTextUseCase,
    private val service: Int
) : suspend (FlowCollector<Result<String>>) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<Result<String>>) {
        // Service 2 with no cached camera texts yields OBJECT. An index outside 0 to 3 throws
        // through error before anything is emitted.
        val text = when (service) {
            0 -> AppDataCache.camera?.celebrity ?: "CELEBRITY"
            1 -> AppDataCache.camera?.ethnicity ?: "ETHNICITY"
            2 -> AppDataCache.camera?.mObject ?: "OBJECT"
            3 -> AppDataCache.camera?.translation ?: "TRANSLATION"
            else -> error("wrong service $service")
        }
        flow.emit(
            Result.Success(text)
        )
    }
}
