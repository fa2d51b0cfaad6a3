/*
 * Listener for the main-screen MAX interstitial kept in MaxAds.mainAd. A successful load emits
 * FailedDestination on fullscreenEventsA and resets the shared backoff. A failed load raises
 * MaxAds.failCount and schedules DestroyMainAdTask after a growing delay. Display, hide and
 * display failure each destroy and clear mainAd, but only display failure also calls
 * InterstitialManager.reload for the MAIN screen. Display and display failure each log an
 * analytics event.
 */
package ads.interstitial

import timber.log.Timber

import android.os.Bundle
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import app.core.support.AnalyticsLogger
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class MainMaxListener(val activity: FragmentActivity) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        InterstitialManager.fullscreenEventsA.tryEmit(AdDestination.FailedDestination)
        // A successful load resets the shared backoff, as PackageMaxListener does.
        MaxAds.failCount = 0.0
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        val bundle = Bundle()
        bundle.putString("engagement_screen", "main")
        bundle.putString("ad_network", "max")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")

        AnalyticsLogger.analytics.logEvent("interstitial_success", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_success", bundle)
        // Destroying on display releases the MAX ad object, and mainAd stays null until a new ad
        // is assigned.
        MaxAds.mainAd?.destroy()
        MaxAds.mainAd=null


    }

    override fun onAdHidden(ad: MaxAd?) {
        Timber.d("ad dismissed")
        // Hide repeats the cleanup; if display already cleared mainAd, the safe call skips
        // destroy.
        MaxAds.mainAd?.destroy()
        MaxAds.mainAd=null


    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retry after an exponential backoff of 2^failCount seconds, capped at 2^6
        MaxAds.apply {
            // failCount lives in MaxAds and is shared with PackageMaxListener, so failures of
            // either ad lengthen the other's delay.
            failCount++
            val backoff = (2.0.pow(min(6.0, failCount))).toLong()
            // Worked delays: the first failure waits 2^1 = 2 s, the second 4 s, and from the sixth
            // on the cap holds it at 64 s. Handler() with no argument uses the calling thread's
            // looper.
            Handler().postDelayed(
                DestroyMainAdTask(activity),
                TimeUnit.SECONDS.toMillis(backoff)
            )
        }
        // The event is emitted at once, before the delayed task runs.
        InterstitialManager.fullscreenEventsA.tryEmit(AdDestination.FailedDestination)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        val bundle = Bundle()
        bundle.putString("engagement_screen", "main")
        bundle.putString("ad_network", "max")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("interstitial_fail", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_fail", bundle)
        Timber.d("ad fail $ad")
        MaxAds.mainAd?.destroy()
        MaxAds.mainAd=null

        // Only this path asks for a new main ad directly; a failed load relies on the delayed
        // DestroyMainAdTask instead.
        InterstitialManager.reload(activity,"max", ScreenType.MAIN)
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }


}
