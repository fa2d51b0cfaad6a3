package app.dashboard.data.coroutines

import app.core.support.Result
import app.core.support.UiState
import app.dashboard.DashboardDataCoroutine
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun DashboardViewModel.fetchDashboardData() {
    flow(DashboardDataCoroutine(dashboardRepository)).collect {
        // Other results emit nothing and leave the previous dashboard state in place.
        if (it is Result.Success) dashboardData.emit(UiState.Content(it.value))
    }
}
