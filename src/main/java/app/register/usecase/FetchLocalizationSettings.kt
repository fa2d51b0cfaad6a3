/*
 * Emits localization data to a flow collector: Loading comes first, then whatever safeApiCall
 * returns. Inside that call, the code either fetches from the remote API or builds a response from
 * stored preferences. It uses the stored preferences only when the saved version and language
 * still match and the saved list has entries.
 */
package app.register.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.BaseResponse
import com.dortevex.lens.ui.splash.data.LocalizationData
import kotlinx.coroutines.flow.FlowCollector

class FetchLocalizationSettings(
    private val holder: LocalizationRepositoryHolder,
    private val appVersion: Int,
    private val deviceLanguage: String
) {
    suspend fun fetch(collector: FlowCollector<Result<LocalizationData>>) {
        collector.emit(Result.Loading)

        val repository = holder.repository
        val result = safeApiCall {
            val sharedPref = repository.localDataSource.sharedPref
            // The stored localization is reused only for the same version and language and a non-empty list
            val useStoredLocalization = appVersion == sharedPref.localizationVersion &&
                deviceLanguage == sharedPref.deviceLanguage &&
                !sharedPref.localizationList.isEmpty()

            if (!useStoredLocalization) {
                repository.remoteDataSource.api.fetchLocalization()
            } else {
                val rtl = repository.localDataSource.sharedPref.isRtl
                // Stored data is wrapped in a BaseResponse with a null first argument and -1 as
                // LocalizationData's first value, so collectors get the same shape as a remote
                // reply.
                BaseResponse(
                    null,
                    LocalizationData(-1, rtl, repository.localDataSource.sharedPref.localizationList)
                )
            }
        }
        collector.emit(result)
    }
}
