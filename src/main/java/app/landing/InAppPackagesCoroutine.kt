/*
 * Fetches in-app packages for a collector: it emits a loading state, then one result that
 * safeApiCall builds from either the repository's cached packages or a remote API call. Cached
 * packages are wrapped in a locally built BaseResponse so both branches hand safeApiCall the same
 * response type. Nothing here stores fetched packages back in the cache.
 */
package app.landing

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.BaseResponse
import com.dortevex.lens.network.model.EmptyBody
import com.dortevex.lens.network.model.NetworkStatus
import com.dortevex.lens.ui.landing.data.InAppPackageResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun InAppPackagesUseCase.onFetchPackages(
    collector: FlowCollector<Result<InAppPackageResponse>>
) {
    collector.emit(Result.Loading)
    val response = safeApiCall {
        val repo = repository
        // This reads the repository's local data source, not the use case's own localDataSource
        // field.
        val localData = repo.localDataSource.inAppPackages
        // Cached packages are answered locally as a successful response
        val res = if (localData == null) {
            repo.remoteDataSource.api.fetchInAppPackages(EmptyBody())
        } else {
            // The continuation resumes at once, so the cached branch finishes without waiting on
            // any I/O.
            suspendCoroutine<BaseResponse<InAppPackageResponse?>> { continuation ->
                continuation.resume(BaseResponse(NetworkStatus("", 200, "", 0), localData))
            }
        }
        res
    }
    collector.emit(response)
}
