/*
 * Loads the in-app packages for the landing view model. It runs the use case inside a cold flow
 * and collects that flow here, one emission at a time.
 */
package app.landing.coroutines

import app.landing.onFetchPackages
import kotlinx.coroutines.flow.flow

import com.dortevex.lens.ui.landing.data.LandingViewModel

/**
 * Suspends until the package flow completes; each emission goes to FetchPackagesCollector.
 */
suspend fun LandingViewModel.fetchPackages() {
    val subscriptionFlow = flow { inAppPackageUseCase.onFetchPackages(this) }
    subscriptionFlow.collect(FetchPackagesCollector(this))
}
