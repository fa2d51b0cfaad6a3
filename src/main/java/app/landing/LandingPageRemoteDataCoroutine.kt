/*
 * Loads landing page data for a collector, emitting a loading state and then one result from
 * safeApiCall. The page comes from the repository's local cache when set, otherwise from the
 * remote subscription-pages endpoint. cacheLandingPage writes to the use case's own local data
 * source, which this read sees only if it is the same instance as the repository's.
 */
package app.landing

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.BaseResponse
import com.dortevex.lens.network.model.EmptyBody
import com.dortevex.lens.network.model.NetworkStatus
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun LandingPageRemoteDataUseCase.onFetchLandingPageRemoteData(
  collector: FlowCollector<Result<LandingPageRemoteData>>
) {
  collector.emit(Result.Loading)
  val response = safeApiCall {
    val repo = repository
    val localData = repo.localDataSource.landingPage
    // A cached landing page is answered locally as a successful response
    val res = if (localData == null) {
      repo.remoteDataSource.api.fetchSubscriptionPages(EmptyBody())
    } else {
      // Here localData is smart-cast to non-null, matching the non-null type argument.
      suspendCoroutine<BaseResponse<LandingPageRemoteData>> { continuation ->
        continuation.resume(BaseResponse(NetworkStatus("", 200, "", 0), localData))
      }
    }
    res
  }
  collector.emit(response)
}
