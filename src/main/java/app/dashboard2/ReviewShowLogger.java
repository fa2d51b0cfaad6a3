package app.dashboard2;

import android.os.Bundle;

import app.core.support.AnalyticsLogger;

import com.facebook.appevents.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dortevex.lens.ui.dashboard.MainActivity;

import g.f.b.f.a.g.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no state, so one shared instance serves every review flow.
 */
public final class ReviewShowLogger implements g.f.b.f.a.g.a {
    public static final ReviewShowLogger instance = new ReviewShowLogger();

    @Override
    public final void a(p_2 task) {
        int NO_INTERSTITIAL = MainActivity.NO_INTERSTITIAL;
        Intrinsics.checkNotNullParameter(task, "it");
        // The rating_show event is sent only when the flow task succeeded. The task itself is
        // logged in every case.
        if (task.g()) {
            Bundle bundle = new Bundle();
            bundle.putString("engagement_screen", "main");
            Intrinsics.checkNotNullParameter("rating_show", "event");
            Intrinsics.checkNotNullParameter(bundle, "parameters");
            // Shared fields go into the same bundle, so both loggers receive identical parameters.
            bundle.putString("country", AnalyticsLogger.country);
            bundle.putString("device_id", AnalyticsLogger.deviceId);
            bundle.putString("user_type", AnalyticsLogger.userType);
            bundle.putString("source", "app");
            FirebaseAnalytics analytics = AnalyticsLogger.analytics;
            // Both loggers must be set up before this runs. Otherwise
            // UninitializedPropertyAccessException is thrown.
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            analytics.a.b(null, "rating_show", bundle, false, true, null);
            m_2 logger = AnalyticsLogger.logger;
            if (logger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
            }
            logger.a.d("rating_show", bundle);
        }
        p.a.a.a_4.a(String.valueOf(task));
    }
}
