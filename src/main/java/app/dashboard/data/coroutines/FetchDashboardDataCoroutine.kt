/*
 * Collects dashboard data from the use case and emits each successful result as content state;
 * non-success results are dropped.
 */
package app.dashboard.data.coroutines

import app.core.support.Result
import app.core.support.UiState
import app.dashboard.onFetchDashboardData
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun DashboardViewModel.fetchDashboardData() {
    flow { dashboardUseCase.onFetchDashboardData(this) }.collect {
        if (it is Result.Success) dashboardState.emit(UiState.Content(it.value))
    }
}
