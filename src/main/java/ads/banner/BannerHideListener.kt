/*
 * AdMob banner listener that, when loading fails, empties its host FrameLayout and sets it GONE so
 * no blank slot is left.
 */
package ads.banner

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerHideListener(val frameLayout: FrameLayout) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        frameLayout.removeAllViews()
        frameLayout.visibility = View.GONE
    }
}
