/*
 * Reply to a contact message, holding only a message string.
 */
package com.dortevex.lens.ui.contact_us.data

import androidx.annotation.Keep

@Keep
data class ContactUsResponse(
    val message : String
)
