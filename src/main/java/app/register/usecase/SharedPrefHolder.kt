/*
 * Wraps AppPrefs so repositories can read stored localization settings.
 */
package app.register.usecase

import app.prefs.AppPrefs

class SharedPrefHolder(val sharedPref: AppPrefs)
