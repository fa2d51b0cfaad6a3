/*
 * Holds state for a cat and dog voice screen: state and event flows, text fields and voice maps.
 * On creation it starts a fetch coroutine that receives the view model itself. Usage limits live
 * in the stored app config, where decrementLimit writes and canTranslate reads.
 */
package com.dortevex.lens.ui.pet_translator.data

import app.prefs.getAppConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.prefs.AppPrefs
import app.repository.obnolix.ObnoLixTextUseCase
import app.obnolix.data.FetchObnoLixDataCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ObnoLixViewModel(
    val obnoLixTextUseCase: ObnoLixTextUseCase,
    val sharedPref: AppPrefs,
) : ViewModel() {

    val obnoLixState = MutableStateFlow<UiState<ObnoLixData>>(UiState.Loading)
    var landingState = MutableStateFlow<UiState<String>>(UiState.Loading)
    val resultFlow = MutableSharedFlow<UiState<String>>()

    /**
     * JvmField exposes these as plain Java fields without getters or setters.
     */
    @JvmField
    var catTabText: String = ""
    @JvmField
    var dogTabText: String = ""
    var tapToListenText: String = ""
    var listeningText: String = ""
    @JvmField
    var noDataText: String = ""
    @JvmField
    val catVoices = mutableMapOf<String, String>()
    @JvmField
    val dogVoices = mutableMapOf<String, String>()
    /**
     * With no replay or buffer, an emit is lost if nothing is collecting at that moment.
     */
    val sourceEvents = MutableSharedFlow<UiState<String>>()

    init {
        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            FetchObnoLixDataCoroutine(this@ObnoLixViewModel).execute()
        }
    }

    fun decrementLimit(isMic: Boolean) {
        val appConfigData = sharedPref.getAppConfig()
        // With no stored config, nothing is written.
        appConfigData?.let {
            if (isMic) {
                sharedPref.setAppConfig(
                    appConfigData.copy().apply {
                        showPackages.petTranslationMic?.limit =
                            (showPackages.petTranslationMic?.limit?.minus(1) ?: 0).let {
                                if (it < 0) 0 else it
                            }
                    },
                )
            } else {
                sharedPref.setAppConfig(
                    appConfigData.copy().apply {
                        showPackages.petTranslationResult?.limit =
                            (showPackages.petTranslationResult?.limit?.minus(1) ?: 0).let {
                                if (it < 0) 0 else it
                            }
                    },
                )
            }
        }
    }

    // True only when the free limit is used up and the package is enabled.
    fun canTranslate(isMic: Boolean): Boolean {
        // When the rating prompt is enabled this returns false before any config is read.
        if (RatingPrompt.ratingEnabled) return false

        val appConfigState = sharedPref.getAppConfig()
        return appConfigState?.let {
            if (isMic) {
                (
                    appConfigState.showPackages.petTranslationMic?.limit
                        ?: 0
                    ) <= 0 && appConfigState.showPackages.petTranslationMic?.status == true
            } else {
                (
                    appConfigState.showPackages.petTranslationResult?.limit
                        ?: 0
                    ) <= 0 && appConfigState.showPackages.petTranslationResult?.status == true
            }
        } ?: false
    }

    fun startLanding(source: String) {
        // Launched so the caller does not wait while emit suspends for collectors.
        viewModelScope.launch {
            sourceEvents.emit(
                UiState.ShowLanding(source)
            )
        }
    }

}
