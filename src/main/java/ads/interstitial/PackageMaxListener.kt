/*
 * Listener for the package-screen MAX interstitial held in MaxAds.packageAd, tied to the LANDING
 * screen for reloads and to fullscreenEventsB for events. A successful load emits
 * FailedDestination and resets the shared failCount. A failed load raises failCount and schedules
 * DestroyLandingAdTask after a capped exponential delay. On display it destroys and clears
 * packageAd, requests a LANDING reload, updates RatingPrompt and logs interstitial_success. Hiding
 * pops the fragment back stack, and display failure logs interstitial_fail, clears the ad and
 * reloads.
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
import app.core.support.RatingPrompt
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class PackageMaxListener(val activity: FragmentActivity) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        InterstitialManager.fullscreenEventsB.tryEmit(AdDestination.FailedDestination)
        MaxAds.failCount=0.0

    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // Unlike MainMaxListener, this listener requests the reload as soon as the ad is
        // displayed.
        MaxAds.packageAd?.destroy()
        MaxAds.packageAd=null
        InterstitialManager.reload(activity,"max", ScreenType.LANDING)
        // Every displayed package ad decrements RatingPrompt's counter and starts its cooldown.
        RatingPrompt.decrementCounter()
        RatingPrompt.startCooldown()
        val bundle = Bundle()
        bundle.putString("engagement_screen", "package")
        bundle.putString("ad_network", "max")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("interstitial_success", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_success", bundle)
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Popping removes the top back-stack entry, so closing the ad also leaves the screen that
        // was current when it appeared.
        activity.supportFragmentManager.popBackStack()
        Timber.d("ad dismissed")


    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retry after an exponential backoff of 2^failCount seconds, capped at 2^6
        MaxAds.apply {
            // failCount is shared with MainMaxListener: after three main failures, a first package
            // failure makes it 4 and waits 2^4 = 16 s, not 2 s.
            failCount++
            val backoff = (2.0.pow(min(6.0, failCount))).toLong()
            // Handler() with no argument uses the calling thread's looper; the delay is in
            // milliseconds, converted from the seconds computed above.
            Handler().postDelayed(
                DestroyLandingAdTask(activity),
                TimeUnit.SECONDS.toMillis(backoff)
            )
        }
        // The event is emitted at once, before the delayed task runs.
        InterstitialManager.fullscreenEventsB.tryEmit(AdDestination.FailedDestination)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        val bundle = Bundle()
        bundle.putString("engagement_screen", "package")
        bundle.putString("ad_network", "max")
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("interstitial_fail", bundle)
        AnalyticsLogger.logger.logEvent("interstitial_fail", bundle)
        Timber.d("ad fail $ad")
        MaxAds.packageAd?.destroy()
        MaxAds.packageAd=null

        // A failed display asks for a new LANDING ad right away, with no backoff.
        InterstitialManager.reload(activity,"max", ScreenType.LANDING)
    }

    override fun onAdClicked(ad: MaxAd?) {

    }

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }

}
