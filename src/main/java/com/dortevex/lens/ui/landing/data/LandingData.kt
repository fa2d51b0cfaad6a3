/*
 * Holds eight display strings for a landing screen as plain constructor values, with no JSON name
 * mapping. The companion object keeps one dotted key constant per property, named after that
 * property.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep

@Keep
data class LandingData(
    val restore: String,
    val freeTrial: String,
    val noAds: String,
    val subsInfo: String,
    val subsInfoAdjust: String,
    val buttonText: String,
    val buttonTextAdjust: String,
    val without: String,
) {

    /**
     * SUBS_INFO and BUTTON_TEXT each have an ADJUST twin, matching the two Adjust properties.
     */
    companion object {

        const val RESTORE_KEY = "view.package.btnRestore"
        const val FREE_TRIAL_KEY = "view.fullImagePackage.freeTrialTitle"
        const val NO_ADS_KEY = "view.fullImagePackage.description"
        const val SUBS_INFO_KEY = "view.logoPackage.price"
        const val SUBS_INFO_ADJUST_KEY = "view.logoPackage.priceAdjust"
        const val BUTTON_TEXT_KEY = "view.logoPackage.btnSubscribe"
        const val BUTTON_TEXT_ADJUST_KEY = "view.logoPackage.btnSubscribeAdjust"
        const val WITHOUT_KEY = "view.fullImagePackage.btnClose"

    }

}
