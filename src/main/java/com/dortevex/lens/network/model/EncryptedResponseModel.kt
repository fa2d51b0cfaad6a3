package com.dortevex.lens.network.model

import androidx.annotation.Keep

/**
 * Carries a response payload as one string. With no SerializedName, the JSON key is response.
 */
@Keep
data class EncryptedResponseModel(
    var response: String
)
