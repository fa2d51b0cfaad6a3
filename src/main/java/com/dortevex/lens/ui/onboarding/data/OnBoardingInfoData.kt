/*
 * Holds the shared onboarding text for the Next button, the privacy and terms links and an info
 * tip, with keys under "view.onboarding". TITLE_KEY maps to the Next button text, not to a page
 * title.
 */
package com.dortevex.lens.ui.onboarding.data

import androidx.annotation.Keep

@Keep
data class OnBoardingInfoData(
    val buttonTitle: String,
    val privacyPolicyText: String,
    val termsOfServiceText: String,
    val buttonInfoTip: String
) {
    companion object {
        const val ONBOARDING_PREFIX = "view.onboarding"
        const val TITLE_KEY = "$ONBOARDING_PREFIX.btnNext"
        const val PRIVACY_KEY = "$ONBOARDING_PREFIX.btnPrivacy"
        const val TERMS_KEY = "$ONBOARDING_PREFIX.btnTerms"
        const val INFO_TIP_KEY = "$ONBOARDING_PREFIX.descriptionTerms"
    }
}
