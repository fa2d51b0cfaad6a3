package com.dortevex.lens.network.model

import androidx.annotation.Keep

/**
 * Request body pairing a nationality with an image in Base64. The JSON keys are the property
 * names.
 */
@Keep
data class EthnicityRequest(
    val nationality: String,
    val imageBase64: String
)
