package app.register.usecase

import app.core.support.Result
import com.dortevex.lens.network.request.RegisterRequest
import g.f.b.d.g.h.b0
import kotlinx.coroutines.flow.FlowCollector

class PostRegister(
    private val holder: RegisterRepositoryHolder,
    private val request: RegisterRequest
) {
    /**
     * Emits Loading first, then one result for the constructor's request; no stored data is
     * consulted.
     */
    suspend fun post(collector: FlowCollector<Result>) {
        collector.emit(Result.Loading)
        val repository = holder.repository
        val result = b0.g0 {
            repository.remoteDataSource.api.registerUser(request)
        }
        collector.emit(result)
    }
}
