/*
 * Maps the register reply, which has a token, a localization version, force and soft update flags,
 * and nested AdjustSettings.
 */
package com.dortevex.lens.network.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterResponse(
	val token: String,
	@SerializedName("localization_version") val localizationVersion: Int,
	@SerializedName("force_update") val forceUpdate: Boolean,
	@SerializedName("soft_update") val softUpdate: Boolean,
	@SerializedName("adjust_settings") val adjustSettings: AdjustSettings
)
