/*
 * Holds one RGBA colour as four separate integer channels.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep

@Keep
data class LandingPageColorData(
    val red: Int,
    val green: Int,
    val blue: Int,
    val alpha: Int
)
