/*
 * Holds the display texts for a cat and dog voice screen as strings, plus a string-to-string map
 * each for cat and dog voices. The companion defines matching dotted key strings.
 */
package com.dortevex.lens.ui.pet_translator.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, so its field names stay as
 * written.
 */
@Keep
data class ObnoLixData(
    val title: String,
    val tapToListen: String,
    val listening: String,
    val description: String,
    val cat: String,
    val dog: String,
    val noData: String,
    val voiceCat: Map<String, String>,
    val voiceDog: Map<String, String>,
) {
    companion object {
        const val TITLE_KEY = "view.voice.title"
        const val TAP_TO_LISTEN_KEY = "view.voice.taptolisten"
        const val LISTENING_KEY = "view.voice.listening"
        const val DESCRIPTION_KEY = "view.voice.description"
        const val CAT_VOICE_KEY = "voice.cat"
        const val DOG_VOICE_KEY = "voice.dog"
        const val NO_DATA_KEY = "view.voice.noData"
    }
}
