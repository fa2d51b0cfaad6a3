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

/**
 * Handles each Adjust attribution update. It logs a deeplink event, saves the attribution, may
 * post it, and copies it into Purchases.
 */
public final class AttributionListener implements OnAttributionChangedListener{
    public final LensApplication app;

    public AttributionListener(final LensApplication app){
        this.app = app;
    }

    @Override
    public final void onAttributionChanged(final AdjustAttribution adjustAttribution) {
        LensApplication  app = this.app;
        // reading the field makes sure LensApplication is initialized
        int unused = LensApplication.initFlag;
        Intrinsics.checkNotNullParameter(app, "this$0");
        final String campaign = adjustAttribution.campaign;
        // A null campaign throws here, so only an empty campaign counts as a failed deeplink.
        Intrinsics.checkNotNullExpressionValue(campaign,"it.campaign");
        String s;
        if (campaign.length() == 0) {
            s = "adjust_deeplink_fail";
        }
        else {
            s = "adjust_deeplink_success";
        }
        final Bundle bundle = new Bundle();
        Intrinsics.checkNotNullParameter(s, "event");
        Intrinsics.checkNotNullParameter(bundle, "parameters");
        // Both analytics sinks get the same event name and these four parameters.
        bundle.putString("country", AnalyticsLogger.country);
        bundle.putString("device_id", AnalyticsLogger.deviceId);
        bundle.putString("user_type", AnalyticsLogger.userType);
        bundle.putString("source", "app");
        FirebaseAnalytics analytics;
        // If the analytics or logger field is still unset, this throws instead of dropping the
        // event. AnalyticsLogger must be set up before Adjust can call back.
        if ((analytics = AnalyticsLogger.analytics) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.logEvent(s, bundle);
        com.facebook.appevents.AppEventsLogger logger;
        if ((logger = AnalyticsLogger.logger) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        logger.logEvent(s, bundle);
        final AppPrefs sharedPref = app.getSharedPref();
        Intrinsics.checkNotNullExpressionValue(adjustAttribution,"it");
        // The attribution is saved before any network post, so it is stored even when the post is
        // skipped.
        sharedPref.setAdjustAttribution(app.toAdjustRequestData(adjustAttribution));
        // Purchases must already be configured before this callback runs.
        final Purchases shared = Purchases.Companion.getSharedInstance();
        final AdjustRequestData adjustRequestData = app.toAdjustRequestData(adjustAttribution);
        // The post only happens when RatingPrompt.shownThisSession is set. The first constructor
        // argument is always empty here.
        if (RatingPrompt.shownThisSession) {
            final AdjustRequestParams adjustRequestParams = new AdjustRequestParams("", adjustRequestData.getTrackerToken(), adjustRequestData.getTrackerName(), adjustRequestData.getNetwork(), adjustRequestData.getCampaign(), adjustRequestData.getAdgroup(), adjustRequestData.getCreative(), adjustRequestData.getClickLabel(), adjustRequestData.getAdid());
            final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The post runs in a launched coroutine, so this callback returns without waiting for
            // it.
            CoroutineUtils.launch(CoroutineUtils.createScope(kotlinx.coroutines.Dispatchers.getMain()), null, null, PostAdjustCoroutineKt.postAdjustBlock(adjustRequestParams, app), 3, null);
        }
        final String trackerToken = adjustAttribution.trackerToken;
        final String network = adjustAttribution.network;
        final String campaign2 = adjustAttribution.campaign;
        final String adgroup = adjustAttribution.adgroup;
        final String creative = adjustAttribution.creative;
        final String clickLabel = adjustAttribution.clickLabel;
        final String trackerName = adjustAttribution.trackerName;
        final String adid = adjustAttribution.adid;
        // The Adjust ID goes to Purchases on its own, apart from the attribute map below.
        shared.setAdjustID(adid);
        // Eight key/value pairs, one per attribution field. Values are passed without null checks.
        final Pair[] array = new Pair[8];
        final Pair adGroupPair = new Pair<Object, Object>("adGroup", (Object)adgroup);
        final int adGroupIndex = 0;
        array[adGroupIndex] = (Pair)adGroupPair;
        final Pair adIdPair = new Pair<Object, Object>("adId", (Object)adid);
        final int adIdIndex = 1;
        array[adIdIndex] = (Pair)adIdPair;
        final Pair campaignPair = new Pair<Object, Object>("campaign", (Object)campaign2);
        final int campaignIndex = 2;
        array[campaignIndex] = (Pair)campaignPair;
        final Pair creativePair = new Pair<Object, Object>("creative", (Object)creative);
        final int creativeIndex = 3;
        array[creativeIndex] = (Pair)creativePair;
        final Pair clickLabelPair = new Pair<Object, Object>("clickLabel", (Object)clickLabel);
        final int clickLabelIndex = 4;
        array[clickLabelIndex] = (Pair)clickLabelPair;
        final Pair trackerNamePair = new Pair<Object, Object>("trackerName", (Object)trackerName);
        final int trackerNameIndex = 5;
        array[trackerNameIndex] = (Pair)trackerNamePair;
        final Pair trackerTokenPair = new Pair<Object, Object>("trackerToken", (Object)trackerToken);
        final int trackerTokenIndex = 6;
        array[trackerTokenIndex] = (Pair)trackerTokenPair;
        final Pair networkPair = new Pair<Object, Object>("network", (Object)network);
        final int networkIndex = 7;
        array[networkIndex] = (Pair)networkPair;
        shared.setAttributes(kotlin.collections.MapsKt.mapOf((Pair[])array));
    }
}
