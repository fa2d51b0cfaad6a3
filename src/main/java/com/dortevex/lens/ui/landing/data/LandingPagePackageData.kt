/*
 * Describes one landing package read by Gson: five colour blocks, each a LandingPageColorData,
 * plus flags, platform and an image string. Snake-case JSON keys map through SerializedName, while
 * type, name, size, animation and platform use their property names as keys.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LandingPagePackageData(
    val type: String,
    val name: String,
    val size: Int,
    val animation: Boolean,
    @SerializedName("background_color")
    val backgroundColor: LandingPageColorData,
    @SerializedName("background_text_color")
    val backgroundTextColor: LandingPageColorData,
    @SerializedName("out_text_color")
    val outTextColor: LandingPageColorData,
    @SerializedName("button_background_color")
    val buttonBackgroundColor: LandingPageColorData,
    @SerializedName("button_text_color")
    val buttonTextColor: LandingPageColorData,
    @SerializedName("is_active")
    val isActive: Boolean,
    val platform: String,
    @SerializedName("background_image")
    val backgroundImage: String,
)
