package app.dashboard.data.coroutines

import app.core.support.UiState
import com.dortevex.lens.ui.dashboard.data.DashboardViewModel

/**
 * Only emits UiState.Hidden into messageFlow; nothing else is shown or changed here.
 */
internal suspend fun DashboardViewModel.startInterstitial() {
  messageFlow.emit(UiState.Hidden)
}
