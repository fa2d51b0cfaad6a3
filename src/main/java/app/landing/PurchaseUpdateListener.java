/*
 * Reacts to Play Billing purchase updates for the landing screen. A successful update passes each
 * purchased purchase that is not yet acknowledged to the fragment's handlePurchase. Any other
 * result except a user cancel is reported as a purchase_fail event to Firebase and Facebook
 * analytics. The event is tagged with a screen name derived from the package type and with user
 * details held in AnalyticsLogger.
 */
package app.landing;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.support.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PurchaseUpdateListener implements com.android.billingclient.api.PurchasesUpdatedListener {
    public final LandingFragment fragment;
    @Override public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        LandingFragment fragment = this.fragment;
        int requestCode = LandingFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Code 0 is BillingResponseCode.OK; a 0 with a null list skips this branch and, since it
        // is not 1, is logged as a failure below.
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // dataLoaded is set only when at least one purchase arrives, whatever its state.
                fragment.dataLoaded = true;
                Intrinsics.checkNotNullExpressionValue(purchase, "it");
                // State 1 is PurchaseState.PURCHASED; pending purchases and ones already
                // acknowledged are left alone.
                if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                    fragment.handlePurchase(purchase, false);
                }
            }
            return;
        }
        // Code 1 is USER_CANCELED, which is neither handled nor logged.
        if (responseCode != 1) {
            Bundle parameters = new Bundle();
            String engagementScreen;
            // Maps the package type to a screen name: celebrity, object and country all report
            // recognition, translation reports translation, and any other type is passed through
            // unchanged.
            if (Intrinsics.areEqual(fragment.getViewModel().getPackageType(), "celebrity") || Intrinsics.areEqual(fragment.getViewModel().getPackageType(), "object") || Intrinsics.areEqual(fragment.getViewModel().getPackageType(), "country")) {
                engagementScreen = "recognition";
            } else if (Intrinsics.areEqual(fragment.getViewModel().getPackageType(), "translation")) {
                engagementScreen = "translation";
            } else {
                engagementScreen = fragment.getViewModel().getPackageType();
            }
            parameters.putString("engagement_screen", engagementScreen);
            // The store country comes from the device's default locale, not the billing account,
            // so a device set to en_US reports US.
            parameters.putString("store_country", Locale.getDefault().getCountry());
            Intrinsics.checkNotNullParameter("purchase_fail", "event");
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            // The country, device_id and user_type values are read from static fields on
            // AnalyticsLogger at the moment of failure.
            parameters.putString("country", AnalyticsLogger.country);
            parameters.putString("device_id", AnalyticsLogger.deviceId);
            parameters.putString("user_type", AnalyticsLogger.userType);
            parameters.putString("source", "app");
            FirebaseAnalytics firebaseAnalytics = AnalyticsLogger.analytics;
            // A null analytics throws before anything is logged, while a null logger throws only
            // after Firebase has already recorded the event.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("purchase_fail", parameters);
                com.facebook.appevents.AppEventsLogger logger = AnalyticsLogger.logger;
                if (logger != null) {
                    logger.logEvent("purchase_fail", parameters);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }

    public PurchaseUpdateListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
