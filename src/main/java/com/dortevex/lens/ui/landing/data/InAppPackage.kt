/*
 * One purchasable package parsed by Gson, with JSON key package_id filling id.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InAppPackage(
    @SerializedName("package_id")
    val id: String,
    val price: String,
    val period: String
)
