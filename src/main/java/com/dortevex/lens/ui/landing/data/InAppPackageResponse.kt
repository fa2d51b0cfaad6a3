/*
 * Wraps the package list that Gson reads from the JSON key package_list.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InAppPackageResponse(
    @SerializedName("package_list")
    val list: List<InAppPackage>
)
