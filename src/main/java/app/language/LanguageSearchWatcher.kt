/*
 * Filters the fragment's full language list by the typed text, as a case-insensitive substring
 * match on each name, and shows the result in the fragment's adapter. Clearing the field restores
 * the whole list.
 */
package app.language

import android.text.Editable
import android.text.TextWatcher
import com.dortevex.lens.ui.languages.Language

class LanguageSearchWatcher(private val list: MutableList<Language>, private val fragment: LanguagesFragment) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        text?.toString()?.let { s ->
            if (s.isNotEmpty() && !s.isBlank()) {
                list.clear()
                list.addAll(fragment.allLanguages.filter { it.name.lowercase().contains(s.lowercase()) })
                fragment.mAdapter.setLanguages(list)
            }
            // A whitespace-only query passes neither check, so the adapter keeps whatever it last
            // showed.
            if (s.isEmpty()) {
                fragment.mAdapter.setLanguages(fragment.allLanguages)
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
