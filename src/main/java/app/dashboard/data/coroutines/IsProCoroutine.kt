/*
 * Runs after the app config arrives. With the rating prompt on, it only marks the model ready.
 * Otherwise, after a pause, it starts the main landing when a package is active, or else an
 * interstitial if the config enables one. It then announces the banner's ad network and marks the
 * model ready.
 */
package app.dashboard.data.coroutines

import androidx.lifecycle.viewModelScope
import app.core.support.RatingPrompt
import app.ads.interstitial.InterstitialManager
import ads.banner.AdNetwork
import ads.banner.BannerData
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun DashboardViewModel.isPro() {
    if (RatingPrompt.ratingEnabled) {
        ready = true;return
    }
    delay(500)
    if (isPackageActive(false)) {
        startLanding("main")
        sharedPref.setAdjustLanding(true)
    } else {
        val isEnable =
            if (!RatingPrompt.ratingEnabled)
                sharedPref.appConfig?.showAds?.main?.firstOrNull { it.type == "interstitial" }?.status
                    ?: false
            else false
        if (isEnable)
            viewModelScope.launch {
                startInterstitial()
            }
    }
    val adsBannerData: BannerData? =
        if (!RatingPrompt.ratingEnabled)
            banner else null
    adsBannerData?.sdk?.let {
        InterstitialManager.bannerEventsA.emit(AdNetwork.Main(it))
    }
    delay(500)
    ready = true
}
