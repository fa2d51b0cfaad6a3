/*
 * Wraps one API call into a Result, and maps a Result to the state a screen shows.
 */
package app.core.support

import com.dortevex.lens.network.model.BaseResponse

/** Runs one API call: its result on success, else the exception or the server's error message. */
suspend fun <T : Any> safeApiCall(call: suspend () -> BaseResponse<out T?>): Result<T> = try {
    val response = call()
    // Non-null data always wins. Otherwise the status message is used, and a null status or
    // message gives "Empty response".
    response.data?.let { Result.Success(it) }
        ?: Result.Failure(Exception(response.status?.errorMessage ?: "Empty response"))
} catch (e: Exception) {
    Result.Failure(e)
}

fun <T> Result<T>.mapToUiState(): UiState<T> = when (this) {
    is Result.Success -> UiState.Content(value)
    is Result.Failure -> UiState.Error(exception)
    // Loading becomes Empty, so a screen shows neither content nor an error.
    Result.Loading -> UiState.Empty
}
