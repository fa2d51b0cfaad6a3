package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingViewModel

private suspend fun LandingViewModel.fetchLandingData() {
    landingTextUseCase.landingTextDataCoroutine().collect(LandingConfigCollector(this))
    // Runs only after the landing text flow completes, since collect suspends.
    alertAppDataUseCase.fetchAlertAppData().collect(AlertDataCollector(this))
}
