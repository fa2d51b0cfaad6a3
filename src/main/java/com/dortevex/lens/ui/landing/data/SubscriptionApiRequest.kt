/*
 * Request body that sends subscription data under the JSON key receipt_android.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionApiRequest(
    @SerializedName("receipt_android")
    val receipt: SubscriptionData,
)
