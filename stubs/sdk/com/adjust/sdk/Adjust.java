// Stand-in for the Adjust SDK: without its service an install is organic, so the attribution listener is told
// so once the SDK starts; tracked events are kept in memory only.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private static boolean resumed;

    public static void onCreate(AdjustConfig config) {
        if (config.attributionListener == null) return;
        AdjustAttribution organic = new AdjustAttribution();
        organic.trackerToken = "";
        organic.trackerName = "Organic";
        organic.network = "Organic";
        organic.campaign = "";
        organic.adgroup = "";
        organic.creative = "";
        organic.clickLabel = "";
        organic.adid = "";
        // The Adjust SDK reports its server's attribution; this stub always sends Organic with
        // empty token, campaign and ids.
        new Handler(Looper.getMainLooper()).post(() -> config.attributionListener.onAttributionChanged(organic));
    }

    public static void onResume() { resumed = true; }

    public static void onPause() { resumed = false; }

    public static void trackEvent(AdjustEvent event) { trackedEvents.add(event); }
}
