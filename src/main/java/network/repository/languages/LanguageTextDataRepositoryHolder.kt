/*
 * Supplies language screen texts as a single-value flow, read from the app-wide cache when it is
 * set.
 */
package network.repository.languages

import kotlinx.coroutines.flow.flow
import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.languages.data.LanguagesTextData
import kotlinx.coroutines.flow.FlowCollector

class LanguageTextDataRepositoryHolder(private val repository: LanguageRepository) {
    /**
     * Each collection of this cold flow runs the fetch again and emits once.
     */
    operator fun invoke() = flow { onFetchLanguageTextData(this) }

    suspend fun onFetchLanguageTextData(collector: FlowCollector<Result<LanguagesTextData>>) {
        // Fall back to default texts when nothing is cached
        val languagesText = AppDataCache.languagesText ?: LanguagesTextData(
            "Languages",
            "Insert a language name"
        )
        // Always emits Success, with no Loading state before it.
        collector.emit(Result.Success(languagesText))
    }
}
