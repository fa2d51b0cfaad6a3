/*
 * Describes one package display entry decoded by Gson, mapping snake_case keys such as
 * landing_type and close_interval to camelCase properties.
 */
package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only limit is a var, so it alone can be changed on a decoded instance.
 */
@Keep
data class ShowPackageData(
    val placement: String,
    @SerializedName("landing_type")
    val landingType: String,
    val status: Boolean,
    @SerializedName("package_id")
    val packageId: String,
    @SerializedName("alternative_package_id")
    val alternativePackageId: String,
    @SerializedName("close_interval")
    val closeInterval: Int,
    var limit: Int,
)
