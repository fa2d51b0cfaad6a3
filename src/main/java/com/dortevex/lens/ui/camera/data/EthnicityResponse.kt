/*
 * Pairs a status flag with Ethnicity entries that Gson reads from the JSON key nationalities.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EthnicityResponse(
    val status: Boolean,
    @SerializedName("nationalities")
    val ethnicityList: List<Ethnicity>
)
