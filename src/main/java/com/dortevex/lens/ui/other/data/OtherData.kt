/*
 * Carries the six texts of the other menu screen, with constant keys naming each text; every key
 * starts with OTHER_PREFIX, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.dortevex.lens.ui.other.data

import androidx.annotation.Keep

@Keep
data class OtherData(
    val subsNow: String,
    val contactUs: String,
    val privacyPolicy: String,
    val termsOfService: String,
    val aboutSubs: String,
    val title : String
) {
    companion object {
        const val TERMS_OF_SERVICE = "view.other.menu.terms"
        const val PRIVACY_POLICY_TEXT = "view.other.menu.privacy"
        const val SUBS_NOW_KEY = "view.other.menu.package"
        const val CONTACT_US_KEY = "view.other.menu.contact"
        const val ABOUT_SUBS = "view.other.menu.aboutSubscription"
        const val TITLE = "view.other.title"
        const val OTHER_PREFIX = "view.other"
    }
}
