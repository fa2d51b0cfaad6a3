/*
 * Returns the platform ANDROID_ID, or a UUID persisted in AppPrefs when the platform gives none.
 */
package app.core.support

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.prefs.AppPrefs
import java.util.UUID

class DeviceIdProvider(private val sharedPref: AppPrefs) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        var androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        if (androidId == null) {
            // Fallback for devices returning null: the id stored by an earlier call, else a new one
            androidId = sharedPref.getDeviceId() ?: UUID.randomUUID().toString()
            sharedPref.setDeviceId(androidId)
        }

        // A non-null ANDROID_ID is returned without being stored. In the null case, repeated calls
        // return the same UUID because the first call saved it.
        return androidId
    }
}
