/*
 * Shared singleton holding the primary and backup AdMob interstitials, plus the inherited
 * failCount.
 */
package ads.interstitial

import com.google.android.gms.ads.interstitial.InterstitialAd

object AdmobAds : BackoffState() {

    var mainAd: InterstitialAd? = null
    var backupAd: InterstitialAd? = null
}
