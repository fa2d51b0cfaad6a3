/*
 * Asks the app specs use case to fetch the remote config, then collects its response flow. Every
 * result is mirrored into appSpecsState, which the alert job checks before starting an update
 * check. A success applies the config to rating counters, package limits, ad destinations and
 * voice count, persists it, and then navigates on. A failure only ends loading with the error
 * flag.
 */
package app.splash.localization

import app.core.support.mapToUiState
import app.core.support.RatingPrompt
import app.core.support.Result
import ads.interstitial.AdDestination
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.splash.data.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchAppSpecsJob(
    private val viewModel: SplashViewModel,
    private val request: AppConfigRequest
) : FetchAppSpecs {

    override suspend fun invoke() {

        viewModel.run {

            // The fetch is started before collecting, and the results arrive through the separate
            // responseFlow.
            appSpecsUseCase.onFetchAppSpecs(request)

            appSpecsUseCase.responseFlow.collect(AppSpecsCollector(this))
        }
    }

    private class AppSpecsCollector(
        private val viewModel: SplashViewModel
    ) : FlowCollector<Result<AppConfigData>> {

        override suspend fun emit(value: Result<AppConfigData>) {

            // The state is updated before any branching, so loading and failure results are also
            // visible to observers.
            viewModel.appSpecsState.emit(value.mapToUiState())

            if (value is Result.Success) {

                RatingPrompt.run {

                    // Both the counter and its limit start at the same interstitialCount.
                    counter = value.value.interstitialCount
                    counterLimit = value.value.interstitialCount

                    // Inside this block, unqualified names such as main refer to the fetched
                    // packages, while showPackages refers to the stored config. Each fetched limit
                    // is overwritten with the stored one, or with 0 when the stored package has
                    // none. For example, stored main 3 and fetched main 5 gives 3. This only
                    // happens when a stored config exists, and fetched packages that are null are
                    // skipped.
                    viewModel.appPrefs.appConfig?.run {

                        value.value.showPackages.run {

                            main?.limit = showPackages.main?.limit ?: 0
                            other?.limit = showPackages.other?.limit ?: 0
                            celebrity?.limit = showPackages.celebrity?.limit ?: 0
                            country?.limit = showPackages.country?.limit ?: 0
                            mObject?.limit = showPackages.mObject?.limit ?: 0
                            translation?.limit = showPackages.translation?.limit ?: 0
                            petTranslationMic?.limit = showPackages.petTranslationMic?.limit ?: 0
                            petTranslation?.limit = showPackages.petTranslation?.limit ?: 0
                            petTranslationResult?.limit = showPackages.petTranslationResult?.limit ?: 0
                        }
                    }

                    // Only the first interstitial entry counts. If it is missing or its status is
                    // off, nothing is emitted.
                    value.value.showAds.mPackage?.firstOrNull { it.type == "interstitial" }?.run {

                        if (status) {
                            viewModel.landingAdDestination.emit(
                                AdDestination.Landing(
                                    id = unitId,
                                    sdk = sdk)
                            )
                        }
                    }

                    // A missing interstitial entry emits Main with a null id and empty sdk. An
                    // entry whose status is off emits nothing, because the inner run returns Unit
                    // rather than null.
                    value.value.showAds.main?.firstOrNull { it.type == "interstitial" }.run {
                        this?.run {
                            if (status) {
                                viewModel.mainAdDestination.emit(AdDestination.Main(unitId, sdk))
                            }
                        }
                            ?: run {
                                viewModel.mainAdDestination.emit(
                                    AdDestination.Main(
                                        id = null, sdk = "")
                                )
                            }

                    }

                    // The config is saved after the limit overwrite above, so the stored limits
                    // carry over.
                    viewModel.appPrefs.setAppConfig(value.value)
                    viewModel.appConfigCache.saveAppConfig(value.value)

                    // A value such as "3" gives 3. A value that cannot be parsed gives 0.
                    voiceVariantCount = try {
                        value.value.appSpec.maxAnimVoice.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }

                // Navigation happens only on success.
                viewModel.navigateNext()

            } else {

                // Results that are neither success nor failure stop after the state update.
                if (value is Result.Failure) {
                    viewModel.finishLoading(true)
                }
            }
        }
    }
}
