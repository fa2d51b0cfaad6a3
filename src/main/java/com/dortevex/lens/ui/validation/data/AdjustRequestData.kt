/*
 * Holds one attribution record as eight non-null strings; @Keep keeps shrinking tools from
 * removing or renaming it.
 */
package com.dortevex.lens.ui.validation.data

import androidx.annotation.Keep

@Keep
data class AdjustRequestData(
    val trackerToken: String,
    val trackerName: String,
    val network: String,
    val campaign: String,
    val adgroup: String,
    val creative: String,
    val clickLabel: String,
    val adid: String
)
