/*
 * Holds the adjust key and an on/off flag, read from snake_case JSON names via SerializedName.
 */
package com.dortevex.lens.network.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdjustSettings(
	@SerializedName("adjust_key") val key: String,
	@SerializedName("is_adjust_active") val isActive: Boolean
)
