/*
 * Holds the contact form's display texts: title, field labels, send button, validation messages
 * and loading text. The companion object defines the constant string keys that go with each text.
 */
package com.dortevex.lens.ui.contact_us.data

import androidx.annotation.Keep

@Keep
data class ContactUsData(
    val title : String,
    val nameSurname : String,
    val mail : String,
    val desc : String,
    val send : String,
    val nameValidation : String,
    val mailValidation : String,
    val mailFormatValidation : String,
    val messageValidation : String,
    val messageSendLoading : String
) {
    companion object {

        const val CONTACT_US_PREFIX = "contact"

        /**
         * Keys for the labels, the send button and the loading text; the loading key alone does
         * not start with view.contact.
         */
        const val CONTACT_US_TITLE_KEY = "view.contact.title"
        const val CONTACT_US_NAME_SURNAME_KEY = "view.contact.txtName"
        const val CONTACT_US_MAIL_KEY = "view.contact.txtEmail"
        const val CONTACT_US_DESC_KEY = "view.contact.txtMessage"
        const val CONTACT_US_SEND_KEY = "view.contact.btnSendMessage"
        const val CONTACT_US_LOADING_KEY = "loading.contact"

        /**
         * Validation keys cover an empty name, an empty email, a badly formatted email and an
         * empty message.
         */
        const val CONTACT_US_NAME_VALIDATION_KEY = "view.contact.nameNullValidation"
        const val CONTACT_US_MAIL_VALIDATION_KEY = "view.contact.emailNullValidation"
        const val CONTACT_US_MAIL_FORMAT_VALIDATION_KEY = "view.contact.emailFormatValidation"
        const val CONTACT_US_DESC_VALIDATION_KEY = "view.contact.messageNullValidation"
    }
}
