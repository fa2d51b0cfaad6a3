/*
 * Posts one push token through two use cases in turn, logging every emitted Result.
 */
package app.core.support

import app.repository.usecase.onPostNotificationToken
import timber.log.Timber

import com.dortevex.lens.base.DortevexMessageService
import com.dortevex.lens.network.request.FirebaseTokenRequest
import com.dortevex.lens.network.request.NotificationTokenRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun sendToken(
    messageService: DortevexMessageService,
    token: String
) {
    // The flow is cold, so this block runs only inside collect. The first collection finishes
    // before the second flow starts, and an exception escaping it skips the second post.
    flow {
        onPostNotificationToken(
            messageService.notificationTokenUseCase,
            NotificationTokenRequest(
                token
            )
        )
    }.collect(NotificationTokenCollector())

    flow {
        onPostNotificationToken(
            messageService.firebaseTokenUseCase,
            FirebaseTokenRequest(token = token)
        )
    }.collect(
        FirebaseTokenCollector()
    )
}

internal class NotificationTokenCollector : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        // Result subclasses declare no toString, so this line logs class names and hashes, not the
        // payload.
        Timber.d("NOTIFICATION TOKEN $value")
    }
}

internal class FirebaseTokenCollector : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        Timber.d("NOTIFICATION FIREBASE TOKEN $value")
    }
}
