/*
 * Holds a success flag, translated pairs and labels read from snake-case JSON keys, and all fields
 * are nullable, so readers must null-check them.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebDetectorResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    @SerializedName("translated")
    val relatedTexts: List<WebDetectorTranslatedData>?,
    @SerializedName("label_list")
    val labelList: List<String>?
)
