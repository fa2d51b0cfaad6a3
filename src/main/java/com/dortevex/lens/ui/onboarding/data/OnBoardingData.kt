/*
 * Describes one onboarding page as a list of item strings plus a title and a description, and
 * defines the lookup keys for that text. Every key is built from ONBOARDING_DATA_PREFIX, so
 * TITLE1_KEY becomes "view.onboardingNew.title1".
 */
package com.dortevex.lens.ui.onboarding.data

import androidx.annotation.Keep

@Keep
data class OnBoardingData(
    val objectList: List<String>,
    val title: String,
    val description: String
) {
    companion object {
        const val ONBOARDING_DATA_PREFIX = "view.onboardingNew"
        const val TITLE1_KEY = "$ONBOARDING_DATA_PREFIX.title1"
        const val DESCRIPTION1_KEY = "$ONBOARDING_DATA_PREFIX.description1"
        /**
         * Item keys carry two digits: the first matches a title and description number, and the
         * second counts the item. So item11 to item14 go with the number 1 keys and item21 to
         * item24 with the number 2 keys, while numbers 3 and 4 have only a title and description
         * key.
         */
        const val ONBOARDING_OBJECT_LIST_ITEM11_KEY = "$ONBOARDING_DATA_PREFIX.item11"
        const val ONBOARDING_OBJECT_LIST_ITEM12_KEY = "$ONBOARDING_DATA_PREFIX.item12"
        const val ONBOARDING_OBJECT_LIST_ITEM13_KEY = "$ONBOARDING_DATA_PREFIX.item13"
        const val ONBOARDING_OBJECT_LIST_ITEM14_KEY = "$ONBOARDING_DATA_PREFIX.item14"
        const val TITLE2_KEY = "$ONBOARDING_DATA_PREFIX.title2"
        const val DESCRIPTION2_KEY = "$ONBOARDING_DATA_PREFIX.description2"
        const val ONBOARDING_OBJECT_LIST_ITEM21_KEY = "$ONBOARDING_DATA_PREFIX.item21"
        const val ONBOARDING_OBJECT_LIST_ITEM22_KEY = "$ONBOARDING_DATA_PREFIX.item22"
        const val ONBOARDING_OBJECT_LIST_ITEM23_KEY = "$ONBOARDING_DATA_PREFIX.item23"
        const val ONBOARDING_OBJECT_LIST_ITEM24_KEY = "$ONBOARDING_DATA_PREFIX.item24"
        const val TITLE3_KEY = "$ONBOARDING_DATA_PREFIX.title3"
        const val DESCRIPTION3_KEY = "$ONBOARDING_DATA_PREFIX.description3"
        const val TITLE4_KEY = "$ONBOARDING_DATA_PREFIX.title4"
        const val DESCRIPTION4_KEY = "$ONBOARDING_DATA_PREFIX.description4"
    }
}
