/*
 * Handles the Uri that an activity-result launcher returns. It builds one Bundle of country,
 * device id, user type and a fixed source, and logs add_photo with it to Firebase Analytics and
 * then to the Facebook app-events logger. Only after both events are logged does it pass the Uri
 * to the activity's takePickedPhoto with false.
 */
package app.camera;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dortevex.lens.ui.camera.CameraActivity;

import app.core.support.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs add_photo to both analytics loggers with the same parameters, then passes the Uri to
 * takePickedPhoto.
 */
public final class AddPhotoResultCallback implements androidx.activity.result.ActivityResultCallback<Uri> {
    public final CameraActivity activity;

    public AddPhotoResultCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // The same Bundle goes to both loggers, so a parameter added here appears in both events.
        Bundle parameters = new Bundle();
        parameters.putString("country", AnalyticsLogger.country);
        parameters.putString("device_id", AnalyticsLogger.deviceId);
        parameters.putString("user_type", AnalyticsLogger.userType);
        // Only source is a constant. The other three values are read from AnalyticsLogger's static
        // fields when the result arrives.
        parameters.putString("source", "app");
        FirebaseAnalytics analytics = AnalyticsLogger.analytics;
        // If either logger is unset this throws before takePickedPhoto runs, so the photo is not
        // processed.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        } else {
            analytics.logEvent("add_photo", parameters);
            com.facebook.appevents.AppEventsLogger logger = AnalyticsLogger.logger;
            if (logger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            } else {
                logger.logEvent("add_photo", parameters);
                activity.takePickedPhoto(uri, false);
            }
        }
    }
}
