/*
 * Requests app config through the view model's use case, then handles each successful response:
 * the first "banner" entry in the other-ads list becomes the view model's banner config if its
 * status is set, and its network is emitted to the banner events.
 */
package app.other.data

import app.core.support.RatingPrompt
import app.core.support.Result
import app.ads.interstitial.InterstitialManager
import ads.banner.AdNetwork
import ads.banner.BannerData
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.other.data.OtherViewModel
import kotlinx.coroutines.flow.collect

class AppSpecsFetcher(
    private val viewModel: OtherViewModel,
    private val request: AppConfigRequest,
) {

    suspend operator fun invoke() {
        viewModel.appSpecsUseCase.onFetchAppSpecs(request)
        // The invoke call returns only once this response flow completes; non-success results are
        // skipped.
        viewModel.appSpecsUseCase.responseFlow.collect { result ->
            if (result is Result.Success<AppConfigData>) {
                val bannerData = result.value.showAds.other?.firstOrNull {
                    it.type == "banner"
                }

                viewModel.appConfig = if (bannerData != null && bannerData.status) {
                    BannerData(
                        bannerId = bannerData.unitId,
                        sdk = bannerData.sdk
                    )
                } else {
                    null
                }

                // This emits even when status is false, but not when rating is enabled or sdk is
                // null.
                if (bannerData != null && !RatingPrompt.ratingEnabled) {
                    bannerData.sdk?.let { InterstitialManager.bannerEventsB.emit(AdNetwork.Other(it)) }
                }
            }
        }
    }
}
