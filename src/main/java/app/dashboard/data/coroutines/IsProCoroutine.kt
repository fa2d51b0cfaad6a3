package app.dashboard.data.coroutines

import androidx.lifecycle.viewModelScope
import app.core.support.RatingPrompt
import app.lens.core.common.ads.AdEvents
import ads.banner.AdNetwork
import ads.banner.BannerData
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun DashboardViewModel.isPro() {
    // In rating mode, loading finishes at once, with no paywall, interstitial or banner.
    if (RatingPrompt.ratingEnabled) {
        isLoaded = true;return
    }
    delay(500)
    if (shouldShowPaywall(false)) {
        showPaywall("main")
        prefs.setAdjustLanding(true)
    } else {
        val isEnable =
            if (!RatingPrompt.ratingEnabled)
                // Only an interstitial entry whose status is true enables it; missing config means
                // off.
                prefs.appConfig?.showAds?.main?.firstOrNull { it.type == "interstitial" }?.status
                    ?: false
            else false
        if (isEnable)
            viewModelScope.launch {
                startInterstitial()
            }
    }
    val adsBannerData: BannerData? =
        if (!RatingPrompt.ratingEnabled)
            bannerData else null
    adsBannerData?.sdk?.let {
        AdEvents.bannerEvents.emit(AdNetwork.MainSdk(it))
    }
    delay(500)
    isLoaded = true
}
