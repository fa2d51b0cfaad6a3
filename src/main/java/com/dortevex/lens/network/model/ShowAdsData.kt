/*
 * Describes one ad entry decoded by Gson; SerializedName maps the unit_id and fail_interval keys
 * to camelCase properties.
 */
package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the properties that Gson reads by
 * reflection.
 */
@Keep
data class ShowAdsData(
    val placement: String,
    val sdk: String,
    val type: String,
    @SerializedName("unit_id")
    val unitId: String,
    @SerializedName("fail_interval")
    val failInterval: Int,
    val status: Boolean,
    val order: Int,
)
