/*
 * Loads the app configuration into a shared StateFlow. It prefers the in-memory copy in
 * AppLocalDataSource unless the caller passes ignoreCache to force a network fetch.
 */
package app.repository.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import kotlinx.coroutines.flow.MutableStateFlow

class AppSpecsUseCase(
    private val repository: AppRepository,
    private val appLocalDataSource: AppLocalDataSource
) {

    val responseFlow = MutableStateFlow<Result<AppConfigData>>(Result.Loading)

    suspend fun onFetchAppSpecs(
        request: AppConfigRequest,
        ignoreCache: Boolean = false
    ) {

        responseFlow.emit(Result.Loading)

        // With a cached config and ignoreCache false, the cached value is emitted as Success and
        // no request is made.
        if (appLocalDataSource.appConfig != null && !ignoreCache) {
            responseFlow.emit(
                appLocalDataSource.appConfig?.let { Result.Success(it) }
                    ?: Result.Failure(
                        Throwable(
                            appLocalDataSource.alertLocalDataSource.getAlertAppData().generalErrorAlert
                        )
                    )
            )
            return
        }

        // The network result is only emitted here and is not stored in appLocalDataSource by this
        // method.
        responseFlow.emit(safeApiCall { repository.remoteDataSource.api.fetchAppConfig(request) })
    }
}
