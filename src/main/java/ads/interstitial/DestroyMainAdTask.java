/*
 * Runnable that destroys the main-screen interstitial held in MaxAds.mainAd, then asks
 * InterstitialManager to reload the MAIN slot through "max" for the given activity.
 */
package ads.interstitial;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.ScreenType;
import androidx.fragment.app.FragmentActivity;

public final class DestroyMainAdTask implements Runnable {
    final public FragmentActivity activity;

    @Override
    public final void run() {
        final MaxInterstitialAd mainAd = MaxAds.mainAd;
        if (mainAd != null) {
            mainAd.destroy();
        }
        // Cleared even when it was already null, so a destroyed ad is never left in the shared
        // field.
        MaxAds.mainAd = null;
        InterstitialManager.INSTANCE.reload(activity, "max", ScreenType.MAIN);
    }

    public DestroyMainAdTask(final FragmentActivity activity) {
        this.activity = activity;
    }
}
