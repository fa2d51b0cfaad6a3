/*
 * Asks the remote API for a nationality from a name and a description. It emits Result.Loading,
 * then whatever safeApiCall returns.
 */
package network.camera.repository

import app.core.support.Result
import app.core.support.safeApiCall
import com.dortevex.lens.ui.camera.data.EthnicityResponse
import app.other.data.CoroutineUtils
import com.dortevex.lens.network.model.EthnicityRequest
import kotlinx.coroutines.flow.FlowCollector

class EthnicityPostCoroutine(
    private val useCase: EthnicityUseCase,
    private val name: String,
    private val description: String
) {
    suspend operator fun invoke(flow: FlowCollector<Result<EthnicityResponse>>) {
        flow.emit(
            Result.Loading
        )
        // Pauses after Loading is emitted and before the request is built or sent.
        CoroutineUtils.delay(1500)
        // The call is wrapped in a lambda so that safeApiCall runs it.
        val request = suspend {
            val remoteDataSource = useCase.repository.remoteDataSource
            remoteDataSource.api.detectNationality(
                EthnicityRequest((name), (description))
            )
        }
        flow.emit(
            safeApiCall(request)
        )
    }
}
