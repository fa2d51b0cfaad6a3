package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingViewModel

private suspend fun LandingViewModel.fetchLandingPackage() {
    // Suspends until the remote data flow completes; each emission goes to
    // LandingPackageCollector.
    landingPageRemoteDataUseCase.landingPageRemoteDataCoroutine()
        .collect(LandingPackageCollector(this))
}
