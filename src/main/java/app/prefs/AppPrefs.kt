/*
 * Declares the persisted app settings: login token, localization state, Adjust attribution and
 * flags, device id, onboarding state and the cached app config.
 */
package app.prefs

import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.ui.splash.data.LocalizationListItem
import com.dortevex.lens.ui.validation.data.AdjustRequestData

interface AppPrefs {
    var token: String
    val isRtl: Boolean
    var localizationVersion: Int
    var deviceLanguage: String
    var localizationList: List<LocalizationListItem>
    fun setAdjustAttribution(attribution: AdjustRequestData)
    fun setDeviceId(deviceId: String)
    fun getDeviceId(): String?
    var isAdjustFlow: Boolean
    var isOnboardingShown: Boolean
    val appConfig: AppConfigData?
    fun setAppConfig(data: AppConfigData)
    fun setAdjustLanding(enabled: Boolean)
    fun setAdjustDone(done: Boolean)
    /**
     * In SharedPreferencesStore this reads the adjust_done key that setAdjustDone writes, so it is
     * false until that call stores true.
     */
    fun isFlagSet(): Boolean
}

/** The stored config, for callers that read it in getter form. */
fun AppPrefs.getAppConfig() = appConfig
