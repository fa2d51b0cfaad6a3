/*
 * Wraps the adjust POST in a cold Flow that emits Result.Loading and then the outcome of
 * safeApiCall; each collection calls the server again.
 */
package app.repository.usecase

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.ui.dashboard.data.AdjustRequest
import com.dortevex.lens.ui.dashboard.data.AdjustResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AdjustUseCase(private val repository: AppRepository) {

    fun onPostAdjust(adjustRequest: AdjustRequest): Flow<Result<AdjustResponse>> = flow {
        emit(Result.Loading)
        emit(safeApiCall { repository.remoteDataSource.api.postAdjust(adjustRequest) })
    }
}
