/*
 * Models one localization set: an id, a right-to-left flag and its key-value entries.
 */
package com.dortevex.lens.ui.splash.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills isRTL from is_right_alignment and list from localization_list.
 */
@Keep
data class LocalizationData(
    val id: Int,
    @SerializedName("is_right_alignment")
    val isRTL: Boolean,
    @SerializedName("localization_list")
    val list: List<LocalizationListItem>
)
