package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Generic envelope where meta maps to status and result to data. Either can be null.
 */
@Keep
data class BaseResponse<T>(
    @SerializedName("meta") val status: NetworkStatus?,
    @SerializedName("result") val data: T?
)
