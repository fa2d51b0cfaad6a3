/*
 * Holds three mutable Boolean flags decoded by Gson from the keys main, onboarding and
 * last_onboarding.
 */
package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowRatingData(
    var main: Boolean,
    var onboarding: Boolean,
    @SerializedName("last_onboarding")
    var lastOnboarding: Boolean,
)
