/*
 * Implements AppPrefs on one SharedPreferences instance with one key per property, and uses Gson
 * to turn lists, attribution and the app config into JSON strings. Reads fall back to a default
 * when a key is absent. Every write goes through edit().apply(), so the next read sees the value
 * at once while the disk write finishes in the background.
 */
package app.prefs

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.ui.splash.data.LocalizationListItem
import com.dortevex.lens.ui.validation.data.AdjustRequestData

class SharedPreferencesStore(
    private val prefs: SharedPreferences,
    private val gson: Gson
) : AppPrefs {

    override var token: String
        get() = prefs.getString("token", "").orEmpty()
        set(value) {
            prefs.edit().putString("token", value).apply()
        }

    /**
     * Read-only here, so nothing in this class ever writes is_rtl; it stays false unless the key
     * is stored elsewhere.
     */
    override val isRtl: Boolean
        get() = prefs.getBoolean("is_rtl", false)

    override var localizationVersion: Int
        get() = prefs.getInt("localization_version", -99)
        set(value) {
            prefs.edit().putInt("localization_version", value).apply()
        }

    override var deviceLanguage: String
        get() = prefs.getString("device_language", "").orEmpty()
        set(value) {
            prefs.edit().putString("device_language", value).apply()
        }

    override var localizationList: List<LocalizationListItem>
        get() {
            val array = mutableListOf<LocalizationListItem>()
            val rawArray = prefs.getString("localization_list", "")
            rawArray?.let {
                // A missing or empty string gives an empty list without calling Gson; otherwise
                // the parsed items are copied into a fresh mutable list.
                if (it.isEmpty()) return emptyList()
                val storedLocalizationListItemType = StoredLocalizationListType().type
                val localizationListData: List<LocalizationListItem> =
                    gson.fromJson(it, storedLocalizationListItemType)
                array.addAll(localizationListData)
            }
            return array
        }
        set(value) {
            val json = gson.toJson(value)
            prefs.edit().putString("localization_list", json).apply()
        }

    /**
     * Write-only: AppPrefs offers no getter for the stored attribution.
     */
    override fun setAdjustAttribution(attribution: AdjustRequestData) {
        val json = gson.toJson(attribution)
        prefs.edit().putString("adjust_attribution", json).apply()
    }

    override fun setDeviceId(deviceId: String) {
        prefs.edit().putString("device_id", deviceId).apply()
    }

    /**
     * Returns null when no id has been stored, whereas token falls back to "".
     */
    override fun getDeviceId(): String? = prefs.getString("device_id", null)

    override var isAdjustFlow: Boolean
        get() = prefs.getBoolean("adjust_flow", false)
        set(value) {
            prefs.edit().putBoolean("adjust_flow", value).apply()
        }

    override var isOnboardingShown: Boolean
        get() = prefs.getBoolean("is_onboarding_shown", false)
        set(value) {
            prefs.edit().putBoolean("is_onboarding_shown", value).apply()
        }

    override val appConfig: AppConfigData?
        get() {
            val json = prefs.getString("app_config", "")
            return if (json.isNullOrEmpty()) {
                null
            } else {
                // Each read parses a new object, so changes to it are stored only when they are
                // passed to setAppConfig.
                val storedAppConfigType = StoredAppConfigType().type
                gson.fromJson<AppConfigData>(json, storedAppConfigType)
            }
        }

    override fun setAppConfig(data: AppConfigData) {
        val json = gson.toJson(data)
        prefs.edit().putString("app_config", json).apply()
    }

    override fun setAdjustLanding(enabled: Boolean) {
        prefs.edit().putBoolean("adjust_landing", enabled).apply()
    }

    /** Set once the Adjust answer of the backend has been handled. */
    override fun setAdjustDone(done: Boolean) {
        prefs.edit().putBoolean("adjust_done", done).apply()
    }

    override fun isFlagSet(): Boolean = prefs.getBoolean("adjust_done", false)

    /**
     * These subclasses keep the generic type arguments at runtime, so Gson can build a typed List
     * and AppConfigData.
     */
    private class StoredLocalizationListType : TypeToken<List<LocalizationListItem>>()

    private class StoredAppConfigType : TypeToken<AppConfigData>()
}
