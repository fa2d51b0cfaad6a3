/*
 * Loads the language list, preferring a response held in the local data source over a network
 * fetch, and emits Loading then the call's result.
 */
package network.repository.languages

import app.core.support.Result
import app.core.support.safeApiCall
import com.dortevex.lens.network.model.BaseResponse
import com.dortevex.lens.network.model.NetworkStatus
import com.dortevex.lens.ui.languages.LanguageResponse
import kotlinx.coroutines.flow.FlowCollector

class LanguagesUseCase(
    private val repository: LanguageRepository,
    val localDataSource: LocalLanguageDataSource
) {
    suspend fun onFetchLanguages(collector: FlowCollector<Result<LanguageResponse>>) {
        collector.emit(Result.Loading)
        // Serve the stored response when present, otherwise ask the API
        val result = safeApiCall {
            repository.localDataSource.languageResponse
                ?.let { BaseResponse(NetworkStatus("", 200, "", 0), it) }
                ?: repository.remoteDataSource.api.fetchLanguages()
        }
        collector.emit(result)
    }

}
