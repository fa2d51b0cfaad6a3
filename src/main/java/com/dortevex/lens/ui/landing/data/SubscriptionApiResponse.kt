/*
 * Holds the subscription status that Gson parses from the JSON fields is_pro and is_trial_used.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionApiResponse(
    @SerializedName("is_pro")
    val isPro: Boolean,
    @SerializedName("is_trial_used")
    val isTrialUsed: Boolean
)
