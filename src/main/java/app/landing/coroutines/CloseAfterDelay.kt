/*
 * Suspends for the given number of seconds, then emits true to isLoading.
 */
package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.delay

suspend fun LandingViewModel.showCloseAfterDelay(intervalSec: Int) {
    delay(intervalSec * 1_000L)
    isLoading.emit(true)
}
