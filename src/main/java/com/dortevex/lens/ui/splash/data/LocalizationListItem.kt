/*
 * One localization entry that pairs a text key with its value.
 */
package com.dortevex.lens.ui.splash.data

import androidx.annotation.Keep

@Keep
data class LocalizationListItem(
    val key: String,
    val value: String
)
