/*
 * Gson request body carrying a single token under the JSON key notification_token.
 */
package com.dortevex.lens.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationTokenRequest(
    @SerializedName("notification_token") val token: String,
)
