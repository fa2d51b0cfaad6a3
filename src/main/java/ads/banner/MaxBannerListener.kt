/*
 * MAX banner listener that reacts only to load failure, by clearing the host FrameLayout and
 * setting it GONE, as BannerHideListener does for AdMob. All other callbacks do nothing.
 */
package ads.banner

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class MaxBannerListener(val frameLayout: FrameLayout) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Removing all views also drops the MaxAdView that BannerLoader added to the frame.
        frameLayout.removeAllViews()
        frameLayout.visibility = View.GONE

    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }
}
