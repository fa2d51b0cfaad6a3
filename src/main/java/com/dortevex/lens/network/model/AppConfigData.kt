package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the app config response. It holds toggles for packages, ads and rating, the
 * app-specific specs, and two count fields that stay mutable after parsing.
 */
@Keep
data class AppConfigData(
    @SerializedName("show_packages") val showPackages: ShowPackageResponse,
    @SerializedName("show_ads") val showAds: ShowAdsResponse,
    @SerializedName("show_rating") val showRating: ShowRatingData,
    @SerializedName("app_specific") val appSpec: AppSpecData,
    @SerializedName("package_interstitial_after_count") var interstitialCount: Int,
    @SerializedName("package_rewarded_after_count") var rewrdedCount: Int,
)
