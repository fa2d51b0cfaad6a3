// Stand-in for AppLovin MAX: a rewarded ad that is never filled.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Makes a new object on every call, whereas the real getInstance hands back one shared ad for
     * each ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }
}
