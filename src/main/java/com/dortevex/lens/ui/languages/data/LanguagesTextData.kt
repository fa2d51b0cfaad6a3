/*
 * Holds the two display strings, title and input text, alongside constant keys for the language
 * view.
 */
package com.dortevex.lens.ui.languages.data

import androidx.annotation.Keep

@Keep
data class LanguagesTextData(
    val title: String,
    val inputText: String
) {
    companion object {
        const val TITLE_KEY = "view.language.title"
        const val TITLE_INPUT_TEXT_KEY = "view.language.txtLanguage"
        /**
         * Both keys above begin with this prefix.
         */
        const val LANGUAGES_PREFIX = "view.language"
    }
}
