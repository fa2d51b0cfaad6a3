/*
 * Collects package-fetch results, publishing each as UI state on inAppPackageResponse and storing
 * successful payloads in the use case's local data source.
 */
package app.landing.coroutines

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.landing.data.InAppPackageResponse
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchPackagesCollector(
    private val model: LandingViewModel
) : FlowCollector<Result<InAppPackageResponse>> {
	override suspend fun emit(value: Result<InAppPackageResponse>) {
        // Publish the result as UI state before caching a successful response
        model.inAppPackageResponse.emit(value.mapToUiState())

        // Failures leave the stored packages as they were.
        if (value is Result.Success) {
            model.inAppPackageUseCase.localDataSource.inAppPackages = value.value
        }
    }
}
