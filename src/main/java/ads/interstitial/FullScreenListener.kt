/*
 * AdMob full-screen callback for the main screen. When the ad shows, it clears AdmobAds.backupAd,
 * asks InterstitialManager to reload an AdMob ad for the MAIN screen, and logs
 * interstitial_success. The success event carries screen, network, country, device id, user type
 * and source. A failure to show logs interstitial_fail with the same fields, and dismissal only
 * writes a debug log.
 */
package ads.interstitial

import timber.log.Timber

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import app.core.support.AnalyticsLogger
import androidx.fragment.app.FragmentActivity

class FullScreenListener(val activity: FragmentActivity) :
    FullScreenContentCallback() {


    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Timber.d("ad dismissed")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        // An AdMob interstitial can be shown only once, so clearing backupAd on show stops the
        // same object from being offered again.
        AdmobAds.backupAd=null
         // The reload starts while the current ad is still on screen, so the next ad can load
         // during display.
         InterstitialManager.reload(activity,"admob", ScreenType.MAIN)
        val bundle = Bundle()
        bundle.putString("engagement_screen", "main")
        bundle.putString("ad_network", "admob")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")

        // The same bundle and event name go to both AnalyticsLogger.analytics and
        // AnalyticsLogger.logger.
        AnalyticsLogger.analytics.logEvent("interstitial_success", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_success", bundle)

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // This bundle matches the one in onAdShowedFullScreenContent; only the event name differs.
        val bundle = Bundle()
        bundle.putString("engagement_screen", "main")
        bundle.putString("ad_network", "admob")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("interstitial_fail", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_fail", bundle)
        Timber.d("ad fail $adError")
    }
}
