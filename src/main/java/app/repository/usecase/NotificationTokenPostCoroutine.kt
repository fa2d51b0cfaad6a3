package app.repository.usecase

import app.core.support.Result
import com.dortevex.lens.network.request.NotificationTokenRequest
import g.f.b.d.g.h.b0
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result>.onPostNotificationToken(
        notificationTokenUseCase: NotificationTokenUseCase,
        request: NotificationTokenRequest
) {
    // Loading always comes first, then exactly one emission carrying the outcome of the token
    // request.
    emit(Result.Loading)
    emit(b0.g0 { notificationTokenUseCase.repository.remoteDataSource.api.postNotificationToken(request) })
}
