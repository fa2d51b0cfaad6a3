/*
 * A nullable counterpart of TextDetection used by WebDetectorResponse that maps source_text and
 * result_text, so any field may be null.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WebDetectorTranslatedData(
    @SerializedName("source_text")
    val sourceText: String?,
    @SerializedName("result_text")
    val resultText: String?,
    val target: String?
)
