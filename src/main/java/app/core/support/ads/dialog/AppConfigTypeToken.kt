/*
 * Gson type token that lets AppConfigData be read back from JSON.
 */
package app.core.support.ads.dialog

import com.google.gson.reflect.TypeToken
import com.dortevex.lens.network.model.AppConfigData

class AppConfigTypeToken : TypeToken<AppConfigData>()
