package app.core.support

import com.dortevex.lens.base.DortevexMessageService
import com.dortevex.lens.network.request.FirebaseTokenRequest
import com.dortevex.lens.network.request.NotificationTokenRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal suspend fun sendToken(
    messageService: DortevexMessageService,
    token: String
) {
    flow(
        app.repository.usecase.NotificationTokenPostCoroutine(
            messageService.notificationTokenUseCase,
            NotificationTokenRequest(
                token
            )
        )
    ).collect(NotificationTokenCollector())

    flow(
        app.repository.usecase.FirebaseTokenPostCoroutine(
            messageService.firebaseTokenUseCase,
            FirebaseTokenRequest(token = token)
        )
    ).collect(
        FirebaseTokenCollector()
    )
}

internal class NotificationTokenCollector : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        p.a.a.a_4.a("NOTIFICATION TOKEN $value")
    }
}

internal class FirebaseTokenCollector : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        p.a.a.a_4.a("NOTIFICATION FIREBASE TOKEN $value")
    }
}
