package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Status block of BaseResponse: request id, an optional HTTP status and error message, and an
 * error code. errorCode is a non-null Int, so Gson leaves it at 0 when the field is missing.
 */
@Keep
data class NetworkStatus(
    @SerializedName("request_id") val requestId: String,
    @SerializedName("http_status_code") val statusCode: Int?,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("error_code") val errorCode: Int
)
