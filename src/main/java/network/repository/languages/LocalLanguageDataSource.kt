/*
 * Holds a language response in memory; null means nothing is stored.
 */
package network.repository.languages

import com.dortevex.lens.ui.languages.LanguageResponse

class LocalLanguageDataSource {
    var languageResponse: LanguageResponse? = null
}
