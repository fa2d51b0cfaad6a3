package com.dortevex.lens.ui.validation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import app.adjust.config.ActivityLifecycleTracker
import app.adjust.config.AttributionListener
import app.core.support.AnalyticsLogger
import app.core.support.DeviceIdProvider
import app.core.support.RatingPrompt
import app.prefs.AppPrefs
import app.sdk.SdkFlags
import app.validation.InjectableValidationActivity
import app.validation.ObserveCoroutine
import com.dortevex.lens.LensApplication
import com.dortevex.lens.ui.dashboard.MainActivity
import com.dortevex.lens.ui.onboarding.OnboardingActivity
import com.dortevex.lens.ui.validation.data.ValidationViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Runs the optional Adjust setup, then opens the main or onboarding screen once the subscription
 * check has a result.
 */
class ValidationActivity : InjectableValidationActivity() {
    internal val viewModel: ValidationViewModel by viewModels()

    @Inject
    lateinit var tracker: DeviceIdProvider

    @Inject
    lateinit var sharedPref: AppPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adjust is set up only when RatingPrompt.adjustActive is true, and once: not again
        // when the screen is recreated. Otherwise the screen goes straight to waiting for the
        // subscription result.
        if (RatingPrompt.adjustActive && savedInstanceState == null) {
            (application as LensApplication).apply {
                val token = RatingPrompt.adjustKey
                // SdkFlags.enabled is cleared before Adjust is configured.
                SdkFlags.enabled = false

                // Log the Adjust deep link init event
                val parameters = Bundle()
                parameters.putString("country", AnalyticsLogger.country)
                parameters.putString("device_id", AnalyticsLogger.deviceId)
                parameters.putString("user_type", AnalyticsLogger.userType)
                parameters.putString("source", "app")
                // The same bundle goes to both loggers under the same event name.
                AnalyticsLogger.analytics.logEvent("adjust_deeplink_init", parameters)
                AnalyticsLogger.logger.logEvent("adjust_deeplink_init", parameters)

                // Initialize Adjust SDK
                val config = AdjustConfig(applicationContext, token, AdjustConfig.ENVIRONMENT_PRODUCTION)
                // The listener is bound to the application, not to this activity, so it can
                // outlive this screen.
                config.setOnAttributionChangedListener(AttributionListener(this))
                Adjust.onCreate(config)

                // Register activity lifecycle callbacks
                registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
            }
        }
        // Move on once the subscription check has a result
        lifecycleScope.launch {
            // ObserveCoroutine alone opens the next screen, at once or after the Adjust wait, or
            // shows the error dialog when the check fails.
            ObserveCoroutine(this@ValidationActivity)()
        }
    }

    internal fun startNextScreen() {
        Log.e("TAG_TRACK", "startActivity")
        // This is set on every call, before either route is chosen.
        sharedPref.isAdjustFlow = true
        // The onboarding flag is read through the view model's prefs, not through the injected
        // sharedPref.
        if (viewModel.sharedPref.isOnboardingShown) {
            Log.e("TAG_TRACK", "onboardingShown")
            val intent = Intent(this, MainActivity::class.java)
            intent.run {
                // NEW_TASK with CLEAR_TASK empties the current task, so Back cannot return to this
                // screen.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            startActivity(intent)
        } else {
            Log.e("TAG_TRACK", "onboardingNotShow")
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.run {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }
            startActivity(intent)
        }


    }
}
