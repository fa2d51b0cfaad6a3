/*
 * Requests the app config, then handles each successful response from the use case's flow. For
 * each one it emits the UI state, derives the main banner ad, and publishes camera visibility. It
 * also starts the pro check while the model is not yet ready.
 */
package app.dashboard.data.coroutines

import app.core.support.mapToUiState
import androidx.lifecycle.viewModelScope
import app.core.support.RatingPrompt
import app.core.support.Result
import ads.banner.BannerData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal suspend fun DashboardViewModel.fetchAppSpecs(requestModel: AppConfigRequest) {
    appSpecsUseCase.onFetchAppSpecs(requestModel)
    appSpecsUseCase.responseFlow.collect {
        if (it is Result.Success) {
            delay(200)
            appConfigFlow.emit(it.mapToUiState())
            it.value.run {
                this@fetchAppSpecs.banner =
                    showAds.main?.firstOrNull { it.type == "banner" }?.run {
                        if (status) BannerData(unitId, sdk)
                        else null
                    }
                (this.showPackages.camera?.status ?: false).and(!RatingPrompt.ratingEnabled).let {
                        visibleFlow.emit(it)
                    }
                if (!ready)
                    // Launched separately, so the isPro delays do not hold up collection of later
                    // responses.
                    viewModelScope.launch { isPro() }
            }
        }
    }
}
