package com.dortevex.lens.network.model

import androidx.annotation.Keep

/**
 * Carries a request payload as one string. With no SerializedName, the JSON key is request.
 */
@Keep
data class EncryptedRequestModel(
    var request: String,
)
