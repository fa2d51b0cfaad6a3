package app.repository.usecase

import app.core.support.Result
import com.dortevex.lens.network.request.FirebaseTokenRequest
import g.f.b.d.g.h.b0
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Result>.onPostNotificationToken(
        firebaseTokenUseCase: FirebaseTokenUseCase,
        request: FirebaseTokenRequest
) {
    // Loading is emitted first so collectors can show progress before the request runs.
    emit(Result.Loading)
    emit(b0.g0 { firebaseTokenUseCase.repository.remoteDataSource.api.postFirebaseToken(request) })
}
