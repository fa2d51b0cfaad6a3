/*
 * Wraps the remote landing-page fetch in a flow and sends each result through
 * LandingPackageCollector.
 */
package app.landing.coroutines

import app.landing.onFetchLandingPageRemoteData
import kotlinx.coroutines.flow.flow

import com.dortevex.lens.ui.landing.data.LandingViewModel

suspend fun LandingViewModel.fetchLandingPackage() {
    flow { landingPageRemoteDataUseCase.onFetchLandingPageRemoteData(this) }
        .collect(LandingPackageCollector(this))
}
