/*
 * Handles the result stream of a registration request and, on success, starts the follow-up work.
 * A successful result saves the adjust settings into RatingPrompt, puts the response and token on
 * the model, and launches a session refresh and a localization fetch side by side in the model's
 * viewModelScope. The block handed to fetchLocalization saves the localization version and
 * language, shows loading, and launches the app-specs job. An error result only sets the model's
 * error flag.
 */
package app.splash.localization

import androidx.lifecycle.viewModelScope
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.core.support.mapToUiState
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.network.request.RegisterRequest
import com.dortevex.lens.ui.splash.data.SplashViewModel
import kotlinx.coroutines.launch

class OnRegisterCoroutine(private val model: SplashViewModel, private val request: RegisterRequest) {

    suspend operator fun invoke() {
        // Every emission from postRegister is mapped to a UiState, so one request can run these
        // branches more than once.
        model.registerHolder.postRegister(request).collect {
            when (val state = it.mapToUiState()) {
                is UiState.Content -> {
                    RatingPrompt.adjustActive =
                        state.data.adjustSettings.isActive
                    RatingPrompt.adjustKey = state.data.adjustSettings.key
                    model.registerResponse = state.data
                    // The token is saved before the refresh coroutine is launched, so it is
                    // already in appPrefs when that coroutine starts.
                    model.appPrefs.token = state.data.token
                    model.viewModelScope.launch { RefreshSessionCoroutine(model)() }

                    model.viewModelScope.launch {
                        // The saving, loading and app-specs steps sit in the block passed to
                        // fetchLocalization, so how that function calls the block decides whether
                        // they run.
                        fetchLocalization(
                            model,
                            state.data.localizationVersion,
                            request.languageCode
                        ) {
                            model.appPrefs.localizationVersion = state.data.localizationVersion
                            model.appPrefs.deviceLanguage = request.languageCode
                            model.showLoading()
                            // APP SPECS
                            val appConfigRequest = AppConfigRequest(false)
                            model.viewModelScope.launch {
                                FetchAppSpecsJob(model, appConfigRequest)()
                            }
                        }
                    }
                }
                is UiState.Error -> {
                    SplashViewModel.setError(model, true)
                }
                else -> Unit
            }
        }
    }
}
