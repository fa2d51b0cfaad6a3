/*
 * Holds seven display strings for the text-translation and nationality result views, and the
 * companion declares one dotted key per field, paired by name, such as COPIED_KEY with copied.
 */
package com.dortevex.lens.ui.camera.data

import androidx.annotation.Keep

@Keep
data class ResultData(
    val translateOriginalText: String,
    val translateTitle: String,
    val nationNoFace: String,
    val nationAnalyzing: String,
    val nationRetake: String,
    val nationTitle: String,
    val copied: String
) {
    /**
     * Const vals are inlined at each use site.
     */
    companion object {
        const val TRANSLATE_TITLE_KEY = "view.resultText.title"
        const val TRANSLATE_ORIGINAL_TEXT_TITLE = "view.result.originalText"
        const val NATION_FACE_DETECTION_KEY = "view.resultNation.faceNotFound"
        const val NATION_ANALYZING_KEY = "view.resultNation.analyzing"
        const val NATION_RETAKE_KEY = "view.resultNation.retake"
        const val NATION_TITLE_KEY = "view.resultNation.title"
        const val COPIED_KEY = "view.result.copied"
    }
}
