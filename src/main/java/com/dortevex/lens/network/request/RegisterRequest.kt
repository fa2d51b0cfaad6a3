package com.dortevex.lens.network.request

import androidx.annotation.Keep
import g.f.f.t.c

/**
 * Every field except osType must be supplied by the caller.
 */
@Keep
data class RegisterRequest(
    @c("time_zone") val timeZone: String,

    @c("os_type") val osType: String = OS_TYPE,

    @c("os_version") val osVersion: String,

    @c("device_name") val deviceName: String,

    @c("device_type") val deviceType: String,

    @c("app_version") val appVersion: String,

    @c("client_device_code") val clientDeviceCode: String,

    @c("language_code") val languageCode: String,

    @c("country_code") val countryCode: String,

    val idfa: String,

    val idfv: String,
) {
    companion object {
        /**
         * Default for osType, so callers never pass the platform themselves.
         */
        private const val OS_TYPE = "android"
    }
}
