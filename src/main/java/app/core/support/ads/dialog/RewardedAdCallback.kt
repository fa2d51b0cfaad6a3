/*
 * Reacts to AppLovin MAX rewarded ad events by logging each one and reloading, replacing or
 * retrying the ad kept in RewardedAdHolder. Load failures retry LoadRewardedAdTask after a growing
 * delay tracked in RewardedAdHolder.failCount, and a successful load resets it. When the user
 * earns a reward, the JSON app config in the "shared_pref" preferences is read, its pet
 * translation limits are set and saved, and a confirmation dialog is built and handed to the UI
 * thread. The activity supplies the context for preferences, ad creation, the back stack and the
 * dialog.
 */
package app.core.support.ads.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import app.core.support.AnalyticsLogger
import app.core.support.AppDataCache
import app.core.support.RatingPrompt
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdkUtils
import com.google.gson.Gson
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.response.AlertAppData
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * All ad state lives in the RewardedAdHolder singleton, so every instance of this listener shares
 * one ad slot and one failure count.
 */
class RewardedAdCallback(val activity: FragmentActivity): MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
            putString("country", AnalyticsLogger.country)
            putString("device_id", AnalyticsLogger.deviceId)
            putString("user_type", AnalyticsLogger.userType)
            putString("source", "app")
        }
        // Each handler that builds the six-field bundle sends the event to both
        // AnalyticsLogger.analytics and AnalyticsLogger.logger.
        AnalyticsLogger.analytics.logEvent("rewarded_success", bundle)
        AnalyticsLogger.logger.logEvent("rewarded_success", bundle)

        // After the reset, the next failure waits 2 seconds again instead of continuing the
        // previous streak.
        RewardedAdHolder. failCount = 0.0

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
            putString("country", AnalyticsLogger.country)
            putString("device_id", AnalyticsLogger.deviceId)
            putString("user_type", AnalyticsLogger.userType)
            putString("source", "app")
        }
        AnalyticsLogger.analytics.logEvent("rewarded_fail", bundle)
        AnalyticsLogger.logger.logEvent("rewarded_fail", bundle)

        // Exponential backoff before retrying: 2^failCount seconds, capped at 2^6
        RewardedAdHolder. failCount += 1
        // Worked numbers: the first failure gives 2^1 = 2 s = 2000 ms and the third gives 8000 ms.
        // From the sixth failure on, the exponent is held at 6, giving 64000 ms, while the count
        // itself keeps growing.
        val delay = TimeUnit.SECONDS.toMillis(2.0.pow(RewardedAdHolder.failCount.coerceAtMost(6.0)).toLong())
        // Handler() binds to the calling thread's Looper, so this callback must arrive on a thread
        // that has one; one task is posted per failure.
        Handler().postDelayed(LoadRewardedAdTask.INSTANCE, delay)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
        }
        AnalyticsLogger.logEvent("rewarded_displayed", bundle, true)

        // The displayed ad is destroyed before its slot is cleared.
        RewardedAdHolder.rewardedAd?.destroy()
        RewardedAdHolder.rewardedAd = null

        // With a known ad unit id, a fresh MaxRewardedAd is created for this activity and starts
        // loading at once; with no id the slot stays null and every later rewardedAd?.loadAd() in
        // this class does nothing.
        RewardedAdHolder.adUnitId?.let { adId ->
            RewardedAdHolder.rewardedAd?.destroy()
            RewardedAdHolder.rewardedAd = MaxRewardedAd.getInstance(adId, activity)
            RewardedAdHolder.rewardedAd?.loadAd()
        }
        // Runs once per displayed ad, decrementCounter before startCooldown.
        RatingPrompt.run {
            decrementCounter()
            startCooldown()
        }
        val successBundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
        }
        // rewarded_success is also sent from onAdLoaded, so this event name covers both loads and
        // displays.
        AnalyticsLogger.logEvent("rewarded_success", successBundle, true)
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Pops the top entry of the activity's fragment back stack when the ad closes;
        // popBackStack is asynchronous, so the pop happens after this method returns.
        activity.supportFragmentManager.popBackStack()
        Timber.d("ad dismissed")
        RewardedAdHolder.rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
            putString("country", AnalyticsLogger.country)
            putString("device_id", AnalyticsLogger.deviceId)
            putString("user_type", AnalyticsLogger.userType)
            putString("source", "app")
        }
        AnalyticsLogger.analytics.logEvent("rewarded_clicked", bundle)
        AnalyticsLogger.logger.logEvent("rewarded_clicked", bundle)

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
            putString("country", AnalyticsLogger.country)
            putString("device_id", AnalyticsLogger.deviceId)
            putString("user_type", AnalyticsLogger.userType)
            putString("source", "app")
        }
        // Display failures share the rewarded_fail name with load failures, but they reload at
        // once without touching failCount or the backoff delay.
        AnalyticsLogger.analytics.logEvent("rewarded_fail", bundle)
        AnalyticsLogger.logger.logEvent("rewarded_fail", bundle)

        Timber.d("ad fail $ad")
        RewardedAdHolder.rewardedAd?.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {

    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {

    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        val bundle = Bundle().apply {
            putString("engagement_screen", "package")
            putString("ad_network", "max")
            putString("country", AnalyticsLogger.country)
            putString("device_id", AnalyticsLogger.deviceId)
            putString("user_type", AnalyticsLogger.userType)
            putString("source", "app")
        }
        AnalyticsLogger.analytics.logEvent("rewarded_earned", bundle)
        AnalyticsLogger.logger.logEvent("rewarded_earned", bundle)

        // The reload is requested before the config is read, so it happens even when no config is
        // saved.
        RewardedAdHolder.rewardedAd?.loadAd()
        val sharePreferences =
            activity.applicationContext.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)

        val json = sharePreferences.getString("app_config", "")

        // A missing or empty app_config entry gives null, and then no limit is changed and no
        // dialog is built.
        val savedAppConfig: AppConfigData? = if (json.isNullOrEmpty()) {
            null
        } else {
            val savedAppConfigType = AppConfigTypeToken().type
            Gson().fromJson<AppConfigData>(json, savedAppConfigType)
        }

        // Raise the pet translator limits as the reward
        savedAppConfig?.showPackages?.apply {
            // The limits are set to the fixed values 1, 2 and 2, not added to the stored ones; a
            // null showPackages or a null entry is skipped.
            petTranslation?.limit = 1
            petTranslationMic?.limit = 2
            petTranslationResult?.limit = 2
        }

        savedAppConfig?.let { updatedAppConfig ->
            val sharePreferences =
                activity.applicationContext.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
            val json = Gson().toJson(updatedAppConfig)

            // The whole updated config overwrites app_config; apply() updates the in-memory
            // preferences at once and writes to disk in the background.
            sharePreferences.edit().putString("app_config", json).apply()


            // The text comes from AppDataCache.alertApp when it is set, otherwise from a built-in
            // AlertAppData with default strings; only rewardedAlert and btnOk are used.
            val unsafeError = (AppDataCache.alertApp ?: AlertAppData(
                "OK", "An error accured while purchase in progress.",
                "We could not find any active subscription to restore.",
                "There is a new app version available, would you like to update?",
                "There is a new app version available, you must update it before using the application.",
                "Update Now!", "Update Now!", "Something went wrong, please try again later.", "Cancel",
                "Place the object in the frame.", "Auto", "Manual", "Text not found, please retry.",
                "Show your text to cam and tap to capture!", "Pet translator feature limit earned."
            )).rewardedAlert
            val unsafeBtn = (AppDataCache.alertApp ?: AlertAppData(
                "OK", "An error accured while purchase in progress.",
                "We could not find any active subscription to restore.",
                "There is a new app version available, would you like to update?",
                "There is a new app version available, you must update it before using the application.",
                "Update Now!", "Update Now!", "Something went wrong, please try again later.", "Cancel",
                "Place the object in the frame.", "Auto", "Manual", "Text not found, please retry.",
                "Show your text to cam and tap to capture!", "Pet translator feature limit earned."
            )).btnOk

            val dialogBuilder = AlertDialog.Builder(activity).setMessage(unsafeError).setCancelable(true)
                .setPositiveButton(unsafeBtn, NoopDismissListener.INSTANCE)

            val dialog = dialogBuilder.create()
            // The dialog is only created here, and ShowDialogTask is run on the main thread
            // through AppLovinSdkUtils.runOnUiThread.
            AppLovinSdkUtils.runOnUiThread(ShowDialogTask(dialog))
        }
    }
}
