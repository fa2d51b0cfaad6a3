/*
 * Gson request body whose fields map to snake_case JSON keys; callers must supply only the push
 * token.
 */
package com.dortevex.lens.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseTokenRequest(
    @SerializedName("firebase_auth_id") val authId: String = "1",
    @SerializedName("trial_hour") val trialHour: Int = 0,
    @SerializedName("firebase_push_token") val token: String,
)
