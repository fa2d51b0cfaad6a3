package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingViewModel

/**
 * Suspends until the package flow completes; each emission goes to FetchPackagesCollector.
 */
suspend fun LandingViewModel.fetchPackages() {
    val subscriptionFlow = inAppPackageUseCase.fetch()
    subscriptionFlow.collect(FetchPackagesCollector(this))
}
