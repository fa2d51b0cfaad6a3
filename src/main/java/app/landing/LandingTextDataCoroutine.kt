/*
 * Emits the cached landing texts as one success result, or built-in default texts when none are
 * cached.
 */
package app.landing

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.landing.data.LandingData
import kotlinx.coroutines.flow.FlowCollector

suspend fun LandingTextDataUseCase.onFetchLandingData(
  collector: FlowCollector<Result<LandingData>>
) {
  // Falls back to built-in texts when no landing data is cached
  collector.emit(
    Result.Success(
      AppDataCache.landing ?: LandingData(
        "Restore",
        "Free Trial",
        "No Ads, No Limit",
        "3 days free, then @price / @period",
        "3 days free, then @price / @period",
        "Subscribe Now",
        "Subscribe Now",
        "Or continue with limited version"
      )
    )
  )
}
