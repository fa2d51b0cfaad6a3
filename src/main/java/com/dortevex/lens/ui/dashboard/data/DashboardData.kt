/*
 * Holds the dashboard title plus a text and a sub text for each of five camera entries, and
 * declares dotted string keys whose names pair with those fields, all built on one shared prefix.
 */
package com.dortevex.lens.ui.dashboard.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class DashboardData(
    val title: String,
    val celebrityText: String,
    val celebritySubText: String,
    val objectText: String,
    val objectSubText: String,
    val ethnicityText: String,
    val ethnicitySubText: String,
    val translationText: String,
    val translationSubText: String,
    val obnoLixText: String,
    val obnoLixSubText: String
) {
    companion object {
        const val DASHBOARD_PREFIX = "view.main"
        /**
         * Key names don't always match field names: ETHNICITY_KEY resolves to
         * view.main.camera.nation, and TRANSLATION_KEY resolves to view.main.camera.text.
         */
        const val TITLE_KEY = "$DASHBOARD_PREFIX.title"
        const val CELEBRITY_KEY = "$DASHBOARD_PREFIX.camera.celebrity"
        const val CELEBRITY_SUB_KEY = "$DASHBOARD_PREFIX.camera.celebrity.sub"
        const val OBJECT_KEY = "$DASHBOARD_PREFIX.camera.object"
        const val OBJECT_SUB_KEY = "$DASHBOARD_PREFIX.camera.object.sub"
        const val ETHNICITY_KEY = "$DASHBOARD_PREFIX.camera.nation"
        const val ETHNICITY_SUB_KEY = "$DASHBOARD_PREFIX.camera.nation.sub"
        const val TRANSLATION_KEY = "$DASHBOARD_PREFIX.camera.text"
        const val TRANSLATION_SUB_KEY = "$DASHBOARD_PREFIX.camera.text.sub"
        const val PET_TRANSLATOR_KEY = "$DASHBOARD_PREFIX.camera.petVoice"
        const val PET_TRANSLATOR_SUB_KEY = "$DASHBOARD_PREFIX.camera.petVoice.sub"
    }
}
