/*
 * Loads the landing text into landingData, then loads the alert data into alertAppData through
 * their collectors.
 */
package app.landing.coroutines

import app.landing.onFetchLandingData
import kotlinx.coroutines.flow.flow

import com.dortevex.lens.ui.landing.data.LandingViewModel

suspend fun LandingViewModel.fetchLandingData() {
    flow { landingTextDataUseCase.onFetchLandingData(this) }.collect(LandingConfigCollector(this))
    // This runs only after the first flow completes, because collect suspends until the flow
    // finishes.
    alertAppDataUseCase.onFetchAlertAppData().collect(AlertDataCollector(this))
}
