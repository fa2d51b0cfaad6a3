/*
 * Kept holder for four camera result strings, with companion constants building dotted keys from
 * one shared prefix.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep

@Keep
data class CameraData(
    val celebrity: String,
    val ethnicity: String,
    val mObject: String,
    val translation: String
) {
    companion object {
        const val CAMERA_PREFIX = "view.camera"
        const val OBJECT_KEY = "$CAMERA_PREFIX.object"
        const val ETHNICITY_KEY = "$CAMERA_PREFIX.ethnicity"
        const val CELEBRITY_KEY = "$CAMERA_PREFIX.celebrity"
        /**
         * This key resolves to view.camera.text, not the property name translation.
         */
        const val TRANSLATION_KEY = "$CAMERA_PREFIX.text"
    }
}
