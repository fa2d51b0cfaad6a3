/*
 * Gson request body describing device, app and locale; every value except the OS type must be
 * supplied by the caller.
 */
package com.dortevex.lens.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep prevents shrinking from renaming fields; idfa and idfv lack SerializedName, so Gson uses
 * their property names as keys.
 */
@Keep
data class RegisterRequest(
    @SerializedName("time_zone") val timeZone: String,

    @SerializedName("os_type") val osType: String = OS_TYPE,

    @SerializedName("os_version") val osVersion: String,

    @SerializedName("device_name") val deviceName: String,

    @SerializedName("device_type") val deviceType: String,

    @SerializedName("app_version") val appVersion: String,

    @SerializedName("client_device_code") val clientDeviceCode: String,

    @SerializedName("language_code") val languageCode: String,

    @SerializedName("country_code") val countryCode: String,

    val idfa: String,

    val idfv: String,
) {
    companion object {
        private const val OS_TYPE = "android"
    }
}
