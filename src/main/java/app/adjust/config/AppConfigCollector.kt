/*
 * Applies each successful app-config reply and ignores failures. A reply resets the RatingPrompt
 * counters and takes its package limits from the config already stored in shared preferences. It
 * is then saved to both stores, so the limits written are the earlier ones. The caller owns the
 * BooleanRef, which lets one event be logged per fetch even when the flow emits several times.
 */
package app.adjust.config

import android.os.Bundle
import app.core.support.AnalyticsLogger
import app.core.support.RatingPrompt
import app.core.support.Result
import com.dortevex.lens.LensApplication
import com.dortevex.lens.network.model.AppConfigData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app config fetched after Adjust.
 * The first success is logged once; the stored package limits are carried over to the new config,
 * which is then saved locally and in the shared preferences.
 */
class AppConfigCollector(private val configLogged: Ref.BooleanRef, private val application: LensApplication) : FlowCollector<Result<Any>> {
    override suspend fun emit(result: Result<Any>) {
        if (result is Result.Success<Any?>) {
            if(!configLogged.element) {
                configLogged.element = true
                with(Bundle()) {
                    putString("country", AnalyticsLogger.country)
                    putString("device_id", AnalyticsLogger.deviceId)
                    putString("user_type", AnalyticsLogger.userType)
                    putString("source", "app")
                    AnalyticsLogger.analytics.logEvent("adjust_config_success", this)
                    AnalyticsLogger.logger.logEvent("adjust_config_success", this)
                }
            }

            val response = result.value as AppConfigData
            // Both the counter and its limit start at interstitialCount.
            RatingPrompt.counter = response.interstitialCount
            RatingPrompt.counterLimit = response.interstitialCount

            // Each of the nine limits in the reply is overwritten with the stored one, or with 0
            // when the stored section or its limit is null. Sections missing from the reply are
            // skipped. For example, a stored main limit of 3 and a reply main limit of 10 give 3.
            // With no stored config, the reply keeps its own limits.
            application.sharedPref.appConfig?.apply {
                response.showPackages.main?.limit = showPackages.main?.limit ?: 0
                response.showPackages.other?.limit = showPackages.other?.limit ?: 0
                response.showPackages.celebrity?.limit = showPackages.celebrity?.limit ?: 0
                response.showPackages.country?.limit = showPackages.country?.limit ?: 0
                response.showPackages.mObject?.limit = showPackages.mObject?.limit ?: 0
                response.showPackages.translation?.limit = showPackages.translation?.limit ?: 0
                response.showPackages.petTranslationMic?.limit = showPackages.petTranslationMic?.limit ?: 0
                response.showPackages.petTranslation?.limit = showPackages.petTranslation?.limit ?: 0
                response.showPackages.petTranslationResult?.limit = showPackages.petTranslationResult?.limit ?: 0
            }

            application.appLocalDataSource.saveAppConfig(response)
            application.sharedPref.setAppConfig(response)
            // Any exception while converting maxAnimVoice gives a count of 0.
            RatingPrompt.voiceVariantCount = try{response.appSpec.maxAnimVoice.toInt()}catch(e: Exception){0}

        }
    }
}
