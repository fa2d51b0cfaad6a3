/*
 * Emits Loading, then the safeApiCall result of sending a notification token. The function shares
 * its name with the Firebase token variant, and the use case parameter type decides which one
 * runs.
 */
package app.repository.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.request.NotificationTokenRequest
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result<Any>>.onPostNotificationToken(
        notificationTokenUseCase: NotificationTokenUseCase,
        request: NotificationTokenRequest
) {
    emit(Result.Loading)
    emit(safeApiCall { notificationTokenUseCase.repository.remoteDataSource.api.sendNotificationToken(request) })
}
