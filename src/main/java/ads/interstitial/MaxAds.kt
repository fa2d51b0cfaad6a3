package ads.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * The main and package listeners both increment this one shared failCount.
 */
object  MaxAds : BackoffState() {
    @JvmField
    var mainAd:MaxInterstitialAd?=null
    @JvmField
    var packageAd:MaxInterstitialAd?=null

}
