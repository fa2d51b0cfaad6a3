/*
 * Wraps the landing page fetch in a cold flow and collects it. Each result is mirrored into
 * landingState, a success is cached, and loading ends after every result, with the failure flag
 * set only on failure.
 */
package app.splash.localization

import app.core.support.mapToUiState
import app.core.support.Result
import app.landing.onFetchLandingPageRemoteData
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData
import com.dortevex.lens.ui.splash.data.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class LandingPackageJob(
    private val viewModel: SplashViewModel
) : LandingPackage {

    override suspend fun invoke() {

        viewModel.run {

            // The flow builder hands its collector to the use case, which emits results into it.
            flow { landingPageRemoteDataUseCase.onFetchLandingPageRemoteData(this) }
                .collect(LandingPackageCollector(this))
        }
    }

    private class LandingPackageCollector(
        private val viewModel: SplashViewModel
    ) : FlowCollector<Result<LandingPageRemoteData>> {

        override suspend fun emit(value: Result<LandingPageRemoteData>) {
            viewModel.run {

                // landingState is one of the conditions the alert job checks before starting an
                // update check.
                landingState.emit(value.mapToUiState())

                if (value is Result.Success) {
                    landingPageRemoteDataUseCase.cacheLandingPage(value.value)
                }

                // finishLoading runs for every emitted result, including non-failure results that
                // are not Success.
                finishLoading(value is Result.Failure)
            }
        }
    }
}
