/*
 * Marks the rating prompt as visible, then starts banner removal.
 */
package app.landing.coroutines

import app.ads.interstitial.RemoveBannersAction

import app.ads.interstitial.InterstitialManager
import app.core.support.RatingPrompt
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun LandingViewModel.notifyRemoveAds() {
    RatingPrompt.ratingVisible.emit(true)
    // The launch uses a new main-dispatcher scope, so this function returns without waiting for
    // banner removal to finish.
    CoroutineScope(Dispatchers.Main).launch { RemoveBannersAction.removeBanners() }
}
