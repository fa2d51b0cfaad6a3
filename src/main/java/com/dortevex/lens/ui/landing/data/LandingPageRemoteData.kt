/*
 * Wraps the list of landing packages that Gson reads from package_list.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LandingPageRemoteData(
    @SerializedName("package_list")
    val packageList: List<LandingPagePackageData>
)
