/*
 * Holds one source and translated text pair plus its target, with Gson mapping source_text and
 * result_text onto these properties.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextDetection(
    @SerializedName("source_text")
    val sourceText: String,
    @SerializedName("result_text")
    val targetText: String,
    val target: String
)
