/*
 * Sends a registration request through the repository's remote API. It emits Loading to the
 * collector before the call and the safeApiCall result after it.
 */
package app.register.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.network.model.response.RegisterResponse
import com.dortevex.lens.network.request.RegisterRequest
import kotlinx.coroutines.flow.FlowCollector

class PostRegister(
    private val holder: RegisterRepositoryHolder,
    private val request: RegisterRequest
) {
    suspend fun post(collector: FlowCollector<Result<RegisterResponse>>) {
        collector.emit(Result.Loading)
        val repository = holder.repository
        val result = safeApiCall {
            repository.remoteDataSource.api.registerUser(request)
        }
        // This is the second and last emission, so collectors see Loading first.
        collector.emit(result)
    }
}
