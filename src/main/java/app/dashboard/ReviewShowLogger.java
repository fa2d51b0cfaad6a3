/*
 * Shared completion listener for the review flow. On success, it builds one bundle and logs it as
 * a "rating_show" event to both Firebase Analytics and the Facebook app-events logger. Whatever
 * the outcome, it then writes the task to the debug log.
 */
package app.dashboard;

import timber.log.Timber;

import android.os.Bundle;

import app.core.support.AnalyticsLogger;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewShowLogger implements com.google.android.play.core.tasks.OnCompleteListener {
    /**
     * Holds no state, so one shared instance serves every review flow.
     */
    public static final ReviewShowLogger instance = new ReviewShowLogger();

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            Bundle bundle = new Bundle();
            bundle.putString("engagement_screen", "main");
            // Country, device id and user type are read from the AnalyticsLogger statics when the
            // flow completes, not when it starts.
            bundle.putString("country", AnalyticsLogger.country);
            bundle.putString("device_id", AnalyticsLogger.deviceId);
            bundle.putString("user_type", AnalyticsLogger.userType);
            bundle.putString("source", "app");
            FirebaseAnalytics analytics = AnalyticsLogger.analytics;
            // If analytics was never set, this throws before either event is sent; if only logger
            // is unset, the Firebase event is sent and the Facebook one is not.
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            analytics.logEvent("rating_show", bundle);
            com.facebook.appevents.AppEventsLogger logger = AnalyticsLogger.logger;
            if (logger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
            logger.logEvent("rating_show", bundle);
        }
        // Runs on both success and failure, since it sits outside the success branch.
        Timber.d(String.valueOf(task));
    }
}
