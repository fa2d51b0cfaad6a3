/*
 * Application class that sets up process-wide services once in onCreate. It sends the push-token
 * result to TokenListener, gives the shared AnalyticsLogger its Firebase and Facebook loggers,
 * configures purchases under the device id, forces light theme and starts ad mediation.
 * deviceIdManager is read after super.onCreate, so injection must be done by then or the lateinit
 * read throws. toAdjustRequestData turns an Adjust attribution into the app's request model.
 */
package com.dortevex.lens

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatDelegate
import app.adjust.config.BaseApplication
import app.adjust.config.SdkInitListener
import app.adjust.config.TokenListener
import app.repository.usecase.AdjustUseCase
import app.repository.usecase.AppLocalDataSource
import app.repository.usecase.AppSpecsUseCase
import app.landing.LandingPageRemoteDataUseCase
import app.core.support.AnalyticsLogger
import app.core.support.DeviceIdProvider
import app.prefs.AppPrefs
import com.adjust.sdk.AdjustAttribution
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.dortevex.lens.ui.validation.data.AdjustRequestData
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import javax.inject.Inject

class LensApplication : BaseApplication() {

    @Inject
    lateinit var adjustUseCase: AdjustUseCase

    @Inject
    lateinit var appLocalDataSource: AppLocalDataSource

    @Inject
    lateinit var deviceIdManager: DeviceIdProvider

    @Inject
    lateinit var appSpecsUseCase: AppSpecsUseCase

    @Inject
    lateinit var remoteConfig: LandingPageRemoteDataUseCase

    @Inject
    lateinit var sharedPref: AppPrefs

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        // Base class setup runs before any SDK below is touched.
        super.onCreate()
        // The token fetch is asynchronous, and only TokenListener.INSTANCE sees its result.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenListener.INSTANCE)
        // AnalyticsLogger holds these loggers statically, so events logged before this point have
        // no target.
        AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(applicationContext)
        AnalyticsLogger.logger = AppEventsLogger.newLogger(applicationContext)

        Purchases.debugLogsEnabled = false
        // The purchases user id comes from the device id, so purchases are tied to this device.
        // With observer mode off, the SDK completes transactions itself.
        Purchases.configure(
            PurchasesConfiguration.Builder(
                this,
                "REVENUECAT_API_KEY"
            )
                .appUserID(deviceIdManager.getDeviceId(this))
                .diagnosticsEnabled(true)
                .observerMode(false)
                .build()
        )

        // Auto-init is enabled before the full initialization call.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()

        // Light mode applies whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The mediation provider has to be set before initializeSdk starts the SDK.
        AppLovinSdk.getInstance(this).mediationProvider = AppLovinMediationProvider.MAX
        AppLovinSdk.getInstance(this).initializeSdk(SdkInitListener.INSTANCE)
    }

    /**
     * Copies the Adjust attribution field by field.
     */
    fun toAdjustRequestData(attribution: AdjustAttribution) =
        AdjustRequestData(
            trackerToken = attribution.trackerToken,
            trackerName = attribution.trackerName,
            network = attribution.network,
            campaign = attribution.campaign,
            adgroup = attribution.adgroup,
            creative = attribution.creative,
            clickLabel = attribution.clickLabel,
            adid = attribution.adid
        )

    companion object {
        /** Read by the SDK callbacks so that this class is initialized before they go on. */
        @JvmField
        var initFlag = 0
    }
}
