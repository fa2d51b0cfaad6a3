/*
 * AdMob load callback for the backup interstitial. On success it attaches the given full-screen
 * callback, stores the ad in AdmobAds.backupAd and emits FailedDestination on fullscreenEventsA.
 * On failure it emits the same event and logs the error.
 */
package ads.interstitial

import timber.log.Timber

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.interstitial.InterstitialManager

class BackupAdmobLoader(private val fullScreenCallback: FullScreenContentCallback) :
    InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The callback goes on the ad that was loaded, not on the one shown before it.
        interstitialAd.fullScreenContentCallback = fullScreenCallback
        AdmobAds.backupAd = interstitialAd
        // Success and failure emit the same value, so the event marks that loading finished rather
        // than what its result was.
        InterstitialManager.fullscreenEventsA.tryEmit(AdDestination.FailedDestination)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        InterstitialManager.fullscreenEventsA.tryEmit(AdDestination.FailedDestination)
        Timber.d("interstitial fail $loadAdError")
    }
}
