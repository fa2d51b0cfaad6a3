package com.dortevex.lens.network.request

import androidx.annotation.Keep
import g.f.f.t.c

/**
 * Only token must be supplied; authId defaults to "1" and trialHour to 0.
 */
@Keep
data class FirebaseTokenRequest(
    @c("firebase_auth_id") val authId: String = "1",
    @c("trial_hour") val trialHour: Int = 0,
    @c("firebase_push_token") val token: String,
)
