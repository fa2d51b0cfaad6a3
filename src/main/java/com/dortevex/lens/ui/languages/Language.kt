/*
 * Describes one language entry; implementing Serializable lets instances pass through Java
 * serialization.
 */
package com.dortevex.lens.ui.languages

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Language(
    val name: String,
    val flag: String,
    val lang: String
) : Serializable
