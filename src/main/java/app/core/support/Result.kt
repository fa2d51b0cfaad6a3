/*
 * Outcome of an async operation; Loading and Failure fit any Result<T> through covariance.
 */
package app.core.support

sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()
    class Failure(val exception: Throwable) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
