/*
 * Publishes every landing-page result to the view model as UI state, and caches successful pages
 * through the use case.
 */
package app.landing.coroutines

import app.core.support.Result
import app.core.support.mapToUiState
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class LandingPackageCollector(private val viewModel: LandingViewModel) :
    FlowCollector<Result<LandingPageRemoteData>> {

    override suspend fun emit(value: Result<LandingPageRemoteData>) {
        // Every result, failures included, is published before caching, so failures also reach the
        // UI.
        viewModel.landingPageRemoteData.emit(value.mapToUiState())
        if (value is Result.Success)
            viewModel.landingPageRemoteDataUseCase.cacheLandingPage(value.value)
    }
}
