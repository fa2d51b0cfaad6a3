// Stand-in for AppLovin MAX: a full-screen ad that is never filled; each load reports no fill.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxError.noFill(adUnitId));
        });
    }

    /**
     * Always false, and showAd does nothing, because no ad ever loads here; the real ad reports
     * whether one has loaded.
     */
    public boolean isReady() { return false; }

    public void showAd() {
    }

    public void destroy() {
        listener = null;
    }
}
