/*
 * Wraps the JSON array under the key list, which Gson maps into Language objects.
 */
package com.dortevex.lens.ui.languages

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LanguageResponse(
    @SerializedName("list")
    val languages: List<Language>
)
