/*
 * Puts a banner view into a host FrameLayout, using AppLovin MAX when the sdk is "max" and AdMob
 * when it is "admob". In each branch the view is created, given the height from
 * R.dimen.banner_ad_height, and loading is started. Then a listener is attached that hides the
 * frame if loading fails. The frame's old children are removed before the new view is added, so
 * repeated calls keep a single banner.
 */
package ads.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.optimum.easylens.R

object BannerLoader {

    fun loadBanner(context: Context, frameLayout: FrameLayout, bannerData: BannerData?) {
        var adView: AdView? = null
        var maxView: MaxAdView? = null
        // The safe call sends a null bannerData to the else branch; inside this branch the smart
        // cast lets bannerData be used without a safe call.
        if (bannerData?.sdk=="max") {
            bannerData.bannerId?.let { maxBannerId ->
                maxView = MaxAdView(maxBannerId, context)

                val bannerHeight = context.resources.getDimensionPixelSize(R.dimen.banner_ad_height)
                maxView?.layoutParams= FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,   bannerHeight)
                maxView?.loadAd()

            }
            // The frame is made visible before the ad has loaded; MaxBannerListener hides it again
            // if loading fails.
            frameLayout.isVisible= maxView != null

            maxView?.let {
                it.setListener(MaxBannerListener(frameLayout))
                frameLayout.removeAllViews()
                frameLayout.addView(it)
            }
        } else {
            // A null bannerData or any sdk other than "max" or "admob" reaches neither branch, so
            // the frame keeps its current contents and visibility.
            if (bannerData?.sdk=="admob") {

                bannerData.let {
                    val bannerHeight =
                        context.resources.getDimensionPixelSize(R.dimen.banner_ad_height)
                    adView = AdView(context)
                    adView?.adUnitId = it.bannerId
                    // FULL_WIDTH lets the ad span the width it is given, while the height comes
                    // from the dimension resource.
                    adView?.setAdSize(AdSize(AdSize.FULL_WIDTH, bannerHeight))
                    adView?.loadAd(AdRequest.Builder().build())
                }
                // adView was assigned just above, so this always shows the frame until
                // BannerHideListener hides it on failure.
                frameLayout.isVisible = adView != null

                adView?.let {
                    it.adListener = BannerHideListener(frameLayout)
                    frameLayout.removeAllViews()
                    frameLayout.addView(it)
                }
            }
        }
    }

}
