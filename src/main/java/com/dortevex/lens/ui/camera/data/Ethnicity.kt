/*
 * Holds a country's name, code, flag string and an integer ratio.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep

@Keep
data class Ethnicity(
    val country: String,
    val code: String,
    val flag: String,
    val ratio: Int
)
