/*
 * Calls the repository's remote checkUserIsPro endpoint with an empty body, emitting a loading
 * state first and then the result safeApiCall wraps around that call.
 */
package app.landing

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.EmptyBody
import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun IsSubscriptionActiveUseCase.isSubscriptionActive(
    collector: FlowCollector<Result<SubscriptionApiResponse>>
) {
    collector.emit(Result.Loading)
    val response = safeApiCall {
        val repo = repository
        // No cache is consulted, so each call goes to the remote API.
        val res = repo.remoteDataSource.api.checkUserIsPro(EmptyBody())
        res
    }
    collector.emit(response)
}
