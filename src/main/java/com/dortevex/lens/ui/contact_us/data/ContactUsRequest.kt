/*
 * Message payload holding the sender's name, email and text.
 */
package com.dortevex.lens.ui.contact_us.data

import androidx.annotation.Keep

@Keep
data class ContactUsRequest(
    val name : String,
    val email : String,
    val message : String
)
