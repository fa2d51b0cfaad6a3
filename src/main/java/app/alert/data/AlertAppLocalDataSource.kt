/*
 * Supplies the alert and prompt texts for the app. It returns the copy held in
 * AppDataCache.alertApp when one is present, and otherwise a fixed set of built-in English
 * strings.
 */
package app.alert.data

import app.core.support.AppDataCache
import com.dortevex.lens.network.model.response.AlertAppData

class AlertAppLocalDataSource {

    /**
     * The cache is read on every call, so a value stored later is returned in place of the
     * defaults. The defaults themselves are never written back to the cache.
     */
    fun getAlertAppData(): AlertAppData {
        val cachedDataSource = AppDataCache.alertApp
        // The fallback is built from positional arguments, so each string's place must match the
        // order of the AlertAppData constructor parameters.
        if (cachedDataSource == null) {
            // Built-in texts used until alert data has been cached
            return AlertAppData(
                    "OK",
                    "An error accured while purchase in progress.",
                    "We could not find any active subscription to restore.",
                    "There is a new app version available, would you like to update?",
                    "There is a new app version available, you must update it before using the application.",
                    "Update Now!",
                    "Update Now!",
                    "Something went wrong, please try again later.",
                    "Cancel",
                    "Place the object in the frame.",
                    "Auto",
                    "Manual",
                    "Text not found, please retry.",
                    "Show your text to cam and tap to capture!",
                    "Pet translator feature limit earned."
            )
        } else
            return cachedDataSource
    }
}
