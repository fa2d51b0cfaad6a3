/*
 * Holds the ad entry lists of one Gson-decoded response, one list of ShowAdsData per section key,
 * with the package and result_* keys renamed through SerializedName.
 */
package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A section missing from the JSON stays null rather than becoming an empty list.
 */
@Keep
data class ShowAdsResponse(
    val main: List<ShowAdsData>?,
    val other: List<ShowAdsData>?,
    @SerializedName("package")
    val mPackage: List<ShowAdsData>?,
    @SerializedName("result_celebrity")
    val celebrity: List<ShowAdsData>?,
    @SerializedName("result_ethnicity")
    val ethnicity: List<ShowAdsData>?,
    @SerializedName("result_object")
    val mObject: List<ShowAdsData>?,
    @SerializedName("result_text")
    val text: List<ShowAdsData>?,
)
