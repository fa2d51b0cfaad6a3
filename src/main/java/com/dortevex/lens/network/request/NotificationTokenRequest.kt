package com.dortevex.lens.network.request

import androidx.annotation.Keep
import g.f.f.t.c

/**
 * Keep stops code shrinking from removing or renaming this class and its field.
 */
@Keep
data class NotificationTokenRequest(
    @c("notification_token") val token: String,
)
