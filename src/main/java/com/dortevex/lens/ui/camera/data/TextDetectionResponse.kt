/*
 * Holds a success flag plus TextDetection items, which Gson reads from the is_success and
 * translated JSON keys.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextDetectionResponse(
    @SerializedName("is_success")
    val isSuccess: Boolean,
    @SerializedName("translated")
    val result: List<TextDetection>
)
