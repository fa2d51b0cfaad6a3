/*
 * Reads alert texts from the alert use case and stores them on the splash view model. When landing
 * data, the localization list and app specs are all ready, it starts an update check built from
 * those texts. It can also push an error state that uses the general error text.
 */
package app.splash.localization

import app.core.support.UiState
import androidx.lifecycle.viewModelScope
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.splash.data.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FetchAlertAppDataJob(

    private val viewModel: SplashViewModel,

    private val showError: Boolean

):
    FetchAlertAppData {

    override suspend operator fun invoke() {
        viewModel.run {
            // Each emitted value goes through the same collector, so every new alert value
            // replaces the stored one and repeats the checks below.
            alertAppDataUseCase.onFetchAlertAppData().collect(AlertAppDataCollector(this, showError))
        }
    }

    private class AlertAppDataCollector(

        private val viewModel: SplashViewModel,

        private val showError: Boolean

    ) : FlowCollector<AlertAppData> {

        override suspend fun emit(value: AlertAppData) {

            with(value) {

                viewModel.alertAppData = this

                // All three conditions must hold. If landing or app specs are not yet Content, or
                // no localizations are stored, no update check starts from this value.
                if (viewModel.landingState.value is UiState.Content<*> && viewModel.appPrefs.localizationList.isNotEmpty() && viewModel.appSpecsState.value is UiState.Content<*>) {
                    // The check runs in its own coroutine and is not awaited, so the error
                    // emission below can reach updateState before it.
                    viewModel.viewModelScope.launch {
                        InitUpdateJob(
                            viewModel, forceUpdateTitle, softUpdateTitle, forceUpdateBtnUpdate, softUpdateBtnUpdate, alertGeneralBtnCancel, generalErrorAlert
                        ).invoke()
                    }
                }

                // If showError is set, an error is emitted for every value, even when an update
                // check was also launched.
                if (showError) {
                    viewModel.updateState.emit(UiState.Error(Throwable(generalErrorAlert)))
                }
            }
        }
    }
}
