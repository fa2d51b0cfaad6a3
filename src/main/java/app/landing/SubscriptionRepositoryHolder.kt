/*
 * Posts a subscription receipt to the API and reports progress through a flow collector, emitting
 * a loading state before the wrapped call's result.
 */
package app.landing

import app.core.support.Result
import app.core.support.safeApiCall
import com.dortevex.lens.ui.landing.data.SubscriptionApiRequest
import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionRepositoryHolder(private val repository: LandingRepository) {

    suspend fun onPostSubscriptionReceipt(request: SubscriptionApiRequest, collector: FlowCollector<Result<SubscriptionApiResponse>>) {
        collector.emit(Result.Loading)
        // Reaches the API through the repository's remote data source.
        val result = safeApiCall { repository.remoteDataSource.api.checkReceipt(request) }
        collector.emit(result)
    }

}
