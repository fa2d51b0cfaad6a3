/*
 * Handles an Adjust attribution change by logging a success or failure event to Firebase Analytics
 * and the Facebook app-events logger, storing the converted attribution in AppPrefs, and passing
 * the raw attribution fields to RevenueCat as the Adjust ID and subscriber attributes. When
 * RatingPrompt.adjustActive is set it also launches the block from
 * PostAdjustCoroutineKt.postAdjustBlock on a main-dispatcher scope. It depends on static state in
 * AnalyticsLogger and RatingPrompt having been set before a callback arrives.
 */
package app.adjust.config;

import android.os.Bundle;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dortevex.lens.LensApplication;
import com.dortevex.lens.ui.dashboard.data.AdjustRequestParams;
import com.dortevex.lens.ui.validation.data.AdjustRequestData;
import com.revenuecat.purchases.Purchases;

import app.core.support.AnalyticsLogger;
import app.core.support.RatingPrompt;
import app.prefs.AppPrefs;
import app.other.data.CoroutineUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AttributionListener implements OnAttributionChangedListener{
    public final LensApplication app;

    public AttributionListener(final LensApplication app){
        this.app = app;
    }

    @Override
    public final void onAttributionChanged(final AdjustAttribution adjustAttribution) {
        // reading the field makes sure LensApplication is initialized
        int unused = LensApplication.initFlag;
        final String campaign = adjustAttribution.campaign;
        // A null campaign throws here, so the check below only separates empty from non-empty; a
        // campaign of "abc" logs adjust_deeplink_success.
        Intrinsics.checkNotNullExpressionValue(campaign,"it.campaign");
        String event;
        if (campaign.length() == 0) {
            event = "adjust_deeplink_fail";
        }
        else {
            event = "adjust_deeplink_success";
        }
        final Bundle bundle = new Bundle();
        bundle.putString("country", AnalyticsLogger.country);
        bundle.putString("device_id", AnalyticsLogger.deviceId);
        bundle.putString("user_type", AnalyticsLogger.userType);
        bundle.putString("source", "app");
        FirebaseAnalytics analytics;
        // If AnalyticsLogger.analytics was never assigned this throws
        // UninitializedPropertyAccessException, and nothing after it is logged, stored or sent;
        // the logger check below behaves the same way.
        if ((analytics = AnalyticsLogger.analytics) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        // Both analytics sinks receive the same event name and the same bundle.
        analytics.logEvent(event, bundle);
        com.facebook.appevents.AppEventsLogger logger;
        if ((logger = AnalyticsLogger.logger) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        logger.logEvent(event, bundle);
        // toAdjustRequestData runs twice, once for the stored copy and once for the request
        // parameters.
        final AppPrefs sharedPref = app.getSharedPref();
        sharedPref.setAdjustAttribution(app.toAdjustRequestData(adjustAttribution));
        final Purchases shared = Purchases.Companion.getSharedInstance();
        final AdjustRequestData adjustRequestData = app.toAdjustRequestData(adjustAttribution);
        // The post only happens when RatingPrompt.adjustActive is set. The first constructor
        // argument is always empty here.
        if (RatingPrompt.adjustActive) {
            final AdjustRequestParams adjustRequestParams = new AdjustRequestParams("", adjustRequestData.getTrackerToken(), adjustRequestData.getTrackerName(), adjustRequestData.getNetwork(), adjustRequestData.getCampaign(), adjustRequestData.getAdgroup(), adjustRequestData.getCreative(), adjustRequestData.getClickLabel(), adjustRequestData.getAdid());
            CoroutineUtils.launch(CoroutineUtils.createScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, PostAdjustCoroutineKt.postAdjustBlock(adjustRequestParams, app), 3, null);
        }
        // These values come straight from the raw attribution rather than the converted data, so
        // they are passed on unchanged, nulls included.
        final String trackerToken = adjustAttribution.trackerToken;
        final String network = adjustAttribution.network;
        final String adgroup = adjustAttribution.adgroup;
        final String creative = adjustAttribution.creative;
        final String clickLabel = adjustAttribution.clickLabel;
        final String trackerName = adjustAttribution.trackerName;
        final String adid = adjustAttribution.adid;
        // The Adjust device ID is set as the RevenueCat Adjust ID and repeated below as the adId
        // attribute.
        shared.setAdjustID(adid);
        // All eight attributes go in one call; campaign reuses the value already null-checked
        // above.
        shared.setAttributes(kotlin.collections.MapsKt.mapOf(
                new Pair<>("adGroup", adgroup),
                new Pair<>("adId", adid),
                new Pair<>("campaign", campaign),
                new Pair<>("creative", creative),
                new Pair<>("clickLabel", clickLabel),
                new Pair<>("trackerName", trackerName),
                new Pair<>("trackerToken", trackerToken),
                new Pair<>("network", network)));
    }
}
