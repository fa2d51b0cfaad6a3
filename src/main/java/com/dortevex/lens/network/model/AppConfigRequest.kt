package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson request body carrying a single flag, serialized as is_adjust.
 */
@Keep
data class AppConfigRequest(
    @SerializedName("is_adjust") val isAdjust: Boolean
)
