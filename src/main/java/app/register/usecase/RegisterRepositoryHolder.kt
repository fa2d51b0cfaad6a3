/*
 * Builds a cold flow that posts the given registration request each time it is collected.
 */
package app.register.usecase

import com.dortevex.lens.network.request.RegisterRequest
import kotlinx.coroutines.flow.flow

class RegisterRepositoryHolder(val repository: LocalizationRepository) {
    fun postRegister(request: RegisterRequest) = flow { PostRegister(this@RegisterRepositoryHolder, request).post(this) }
}
