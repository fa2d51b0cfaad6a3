/*
 * AdMob load callback for the primary interstitial: a loaded ad is stored in AdmobAds.mainAd, and
 * a failure is only logged. Unlike BackupAdmobLoader, it attaches no full-screen callback and
 * emits no event.
 */
package ads.interstitial

import timber.log.Timber

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class PrimaryAdmobLoader :
    InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AdmobAds.mainAd = interstitialAd

    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.d("interstitial fail $loadAdError")
    }
}
