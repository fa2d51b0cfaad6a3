/*
 * Handles a picked language by sending one language_selected event with country, device id, user
 * type and source through both AnalyticsLogger loggers. It then passes the language to the hosting
 * CameraActivity and pops the back stack to leave the list.
 */
package app.language

import android.os.Bundle
import app.core.support.AnalyticsLogger
import com.dortevex.lens.ui.camera.CameraActivity
import com.dortevex.lens.ui.languages.Language

class LanguageSelectedHandler(private val host: LanguagesFragment) : (Language) -> Unit {
    override fun invoke(language: Language) {
        val bundle = Bundle()
        bundle.putString("country", AnalyticsLogger.country)
        bundle.putString("device_id", AnalyticsLogger.deviceId)
        bundle.putString("user_type", AnalyticsLogger.userType)
        bundle.putString("source", "app")
        AnalyticsLogger.analytics.logEvent("language_selected", bundle)
        AnalyticsLogger.logger.logEvent("language_selected", bundle)
        (host.requireActivity() as CameraActivity).setLanguage(language, true)
        host.requireActivity().supportFragmentManager.popBackStack()
    }
}
