/*
 * Acts only on a successful backend reply, so a failed reply leaves the Adjust-done flag unset.
 * With an active deep link, it logs one event to two loggers and may swap a landing package. It
 * then sets the deep-link flag on RatingPrompt, starts a new app-config fetch, and suspends while
 * AppConfigCollector consumes that fetch. The done flag is written only after that collection
 * returns.
 */
package app.adjust.config

import android.os.Bundle
import app.core.support.AnalyticsLogger
import app.core.support.RatingPrompt
import app.core.support.Result
import com.dortevex.lens.LensApplication
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.dashboard.data.AdjustResponse
import com.dortevex.lens.ui.landing.data.LandingPagePackageData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the backend's Adjust response.
 * When the deep link is active, an analytics event is sent, the Adjust landing page package replaces
 * the first package of the same type and the app config is fetched and collected again.
 * In both cases the Adjust flag is stored as done afterwards.
 */
class AdjustResponseCollector(private val application: LensApplication) :
    FlowCollector<Result<Any>> {
    override suspend fun emit(res: Result<Any>) {
        when (res) {
            is Result.Success<Any?> -> {
                // The success value is assumed to be an AdjustResponse; any other type fails this
                // cast.
                val response = res.value as AdjustResponse
                if (response.deepLinkActive) {
                    with(Bundle()) {
                        putString("country", AnalyticsLogger.country)
                        putString("device_id", AnalyticsLogger.deviceId)
                        putString("user_type", AnalyticsLogger.userType)
                        putString("source", "app")
                        AnalyticsLogger.analytics.logEvent("adjust_deeplink_success_backend", this)
                        AnalyticsLogger.logger.logEvent("adjust_deeplink_success_backend", this)
                    }
                    if (response.adjustConfig != null) {
                        var configToRemove: LandingPagePackageData? = null
                        application.remoteConfig.landingLocalDataSource.apply {
                            landingPackage = response.adjustConfig
                            // The first package whose type matches the Adjust package is removed,
                            // and the Adjust package is appended at the end rather than put back
                            // in the same slot. For example, [A type 1, B type 2] with an Adjust
                            // package of type 1 becomes [B, Adjust]. With no match or no landing
                            // page, the list stays as it was, but landingPackage is still set.
                            landingPage?.let { page ->
                                configToRemove = page.packageList.firstOrNull { it?.type == response.adjustConfig.type }
                                configToRemove?.let { pack ->
                                    val idx = page.packageList.indexOf(pack)
                                    if (idx != -1) {
                                        (page.packageList as MutableList<LandingPagePackageData>).removeAt(idx)
                                        (page.packageList as MutableList<LandingPagePackageData>).add(response.adjustConfig)
                                    }
                                }
                            }
                        }
                    }

                    // Set whether or not the reply carried an Adjust package.
                    RatingPrompt.adjustDeepLinkActive = true

                    // fetch the app config again and collect the new values
                    val configLogged = Ref.BooleanRef()
                    // The fetch is started before its response flow is collected. configLogged is
                    // shared with AppConfigCollector so that the success event is logged once for
                    // this refetch.
                    application.appSpecsUseCase.onFetchAppSpecs(AppConfigRequest(true), true)
                    application.appSpecsUseCase.responseFlow.collect(
                        AppConfigCollector(configLogged, application)
                    )
                    application.sharedPref.setAdjustDone(true)
                } else {
                    application.sharedPref.setAdjustDone(true)
                }
            }

            else -> {}
        }
    }
}
