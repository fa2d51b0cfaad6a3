/*
 * Screen states a view renders: content, loading, error, empty, hidden, or ShowLanding carrying a
 * source value.
 */
package app.core.support

sealed class UiState<out T> {
    data class Content<out T>(@JvmField val data: T) : UiState<T>()
    object Loading : UiState<Nothing>()
    data class Error(val exception: Throwable) : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    object Hidden : UiState<Nothing>()
    data class ShowLanding<out T>(val source: T) : UiState<T>()
}
