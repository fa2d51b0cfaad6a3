/*
 * Request body carrying a deep link, device identifiers and Adjust attribution parameters,
 * serialized by Gson.
 */
package com.dortevex.lens.ui.dashboard.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdjustRequest(
    @SerializedName("deep_link") val deepLink: String,
    val idfa: String,
    val idfv: String,
    @SerializedName("adjust_params") val adjustParams: AdjustRequestParams
)
