/*
 * Sends one named event to both Firebase Analytics and the Facebook app events logger, after
 * stamping shared fields onto its parameters.
 */
package app.core.support

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    lateinit var analytics: FirebaseAnalytics
    lateinit var logger: AppEventsLogger

    @JvmField
    var country: String = ""
    @JvmField
    var userType: String = ""
    @JvmField
    var deviceId: String = ""

    /**
     * Writes into the caller's Bundle, so the Bundle keeps the added keys afterwards. The three
     * fields start as empty strings until something assigns them, and both lateinit loggers must
     * be set before the first call, or access throws UninitializedPropertyAccessException.
     */
    fun logEvent(event: String, parameters: Bundle, logWithUserType: Boolean) {
        parameters.apply {
            putString("country", country)
            putString("device_id", deviceId)
            if (logWithUserType) {
                putString("user_type", userType)
            }
            putString("source", "app")
        }
        analytics.logEvent(event, parameters)
        logger.logEvent(event, parameters)
    }
}
