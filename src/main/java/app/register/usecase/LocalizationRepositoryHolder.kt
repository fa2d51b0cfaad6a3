/*
 * Returns a cold flow that runs FetchLocalizationSettings with the given version and language on
 * each collection.
 */
package app.register.usecase

import kotlinx.coroutines.flow.flow

class LocalizationRepositoryHolder(val repository: LocalizationRepository) {
    fun fetchLocalization(version: Int, language: String) =
        flow { FetchLocalizationSettings(this@LocalizationRepositoryHolder, version, language).fetch(this) }
}
