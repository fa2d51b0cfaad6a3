package ads.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * The main and package listeners both increment this one shared failCount.
 */
object  MaxAds : BackoffState() {
    var mainAd:MaxInterstitialAd?=null
    var packageAd:MaxInterstitialAd?=null

}
