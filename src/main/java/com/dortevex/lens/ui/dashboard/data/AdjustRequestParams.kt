/*
 * Adjust attribution fields nested in AdjustRequest; Gson writes the annotated ones under
 * snake_case keys such as adjust_id, while network, campaign and creative keep their names.
 */
package com.dortevex.lens.ui.dashboard.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdjustRequestParams(
    @SerializedName("adjust_id") val id: String,
    @SerializedName("tracker_token") val trackerToken: String,
    @SerializedName("tracker_name") val trackerName: String,
    val network: String,
    val campaign: String,
    @SerializedName("ad_group") val adGroup: String,
    val creative: String,
    @SerializedName("click_label") val clickLabel: String,
    @SerializedName("ad_id") val adId: String,
)
