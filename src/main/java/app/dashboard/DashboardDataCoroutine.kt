/*
 * Emits the cached dashboard texts to the collector as one success result, or a built-in set of
 * texts when nothing is cached.
 */
package app.dashboard

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.dashboard.data.DashboardData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only one value and no loading state, and makes no repository or network call.
 */
suspend fun DashboardUseCase.onFetchDashboardData(

  collector: FlowCollector<Result<DashboardData>>
) {
  // Falls back to built-in texts when no dashboard data is cached
  collector.emit(
    Result.Success(
      AppDataCache.dashboard ?: DashboardData(
        "Please select an option\nto continue",
        "Celebrity",
        "Celebrity",
        "Object",
        "Identify what you see.",
        "Country",
        "Find your roots.",
        "Translation",
        "Translate everything.",
        "Pet Translator",
        "What your pet says?"
      )
    )
  )
}
