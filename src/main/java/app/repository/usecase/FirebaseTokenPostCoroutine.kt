/*
 * Emits Loading first and then the safeApiCall result of registering a Firebase token. The call
 * goes through the use case's repository, its remote data source and its API.
 */
package app.repository.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.request.FirebaseTokenRequest
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result<Any>>.onPostNotificationToken(
        firebaseTokenUseCase: FirebaseTokenUseCase,
        request: FirebaseTokenRequest
) {
    emit(Result.Loading)
    emit(safeApiCall { firebaseTokenUseCase.repository.remoteDataSource.api.registerFirebaseToken(request) })
}
