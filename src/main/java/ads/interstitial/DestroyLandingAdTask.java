/*
 * Runnable that destroys the landing-screen interstitial held in MaxAds.packageAd, then asks
 * InterstitialManager to reload the LANDING slot through "max" for the given activity.
 */
package ads.interstitial;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads.interstitial.InterstitialManager;
import app.ads.interstitial.ScreenType;
import androidx.fragment.app.FragmentActivity;

public final class DestroyLandingAdTask implements Runnable {
    final public FragmentActivity activity;

    @Override
    public final void run() {
        final MaxInterstitialAd packageAd = MaxAds.packageAd;
        if (packageAd != null) {
            packageAd.destroy();
        }
        // The static field is cleared whether or not an ad was present, so no destroyed instance
        // stays referenced.
        MaxAds.packageAd = null;
        InterstitialManager.INSTANCE.reload(activity, "max", ScreenType.LANDING);
    }

    public DestroyLandingAdTask(final FragmentActivity activity) {
        this.activity = activity;
    }
}
