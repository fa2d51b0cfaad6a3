/*
 * Starts a config fetch using the rating prompt's adjust flag, then collects the use case's
 * response flow through AppSpecsCollector.
 */
package app.landing.coroutines

import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.landing.data.LandingViewModel
import app.core.support.RatingPrompt

suspend fun LandingViewModel.fetchAppSpecs() {
    val configRequest = AppConfigRequest(RatingPrompt.adjustActive)
    appSpecsUseCase.onFetchAppSpecs(configRequest)
    appSpecsUseCase.responseFlow.collect(AppSpecsCollector(this))
}
