/*
 * Gson-parsed reply telling whether the deep-link scenario is active, with an untyped package name
 * and an optional landing package config.
 */
package com.dortevex.lens.ui.dashboard.data

import androidx.annotation.Keep
import com.dortevex.lens.ui.landing.data.LandingPagePackageData
import com.google.gson.annotations.SerializedName

@Keep
data class AdjustResponse(
    @SerializedName("deep_link_scenario_active") val deepLinkActive: Boolean,
    @SerializedName("adjust_package_name") val adjustPackageName: Any?,
    @SerializedName("adjust_package_config") val adjustConfig: LandingPagePackageData?,
)
