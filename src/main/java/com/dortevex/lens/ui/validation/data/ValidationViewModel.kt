package com.dortevex.lens.ui.validation.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.data.AlertAppDataUseCase
import app.landing.IsSubscriptionActiveUseCase
import app.core.support.UiState
import ads.interstitial.AdDestination
import app.ads.interstitial.InterstitialManager
import app.core.support.RatingPrompt
import app.prefs.AppPrefs
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ValidationViewModel(
    val sharedPref: AppPrefs,
    private val isSubscriptionActiveUseCase: IsSubscriptionActiveUseCase,
    private val appDataUseCase: AlertAppDataUseCase,
) : ViewModel() {


    private val tokenState = MutableStateFlow<UiState<String>>(UiState.Loading)

    private val subscriptionState =
        MutableStateFlow<UiState<SubscriptionApiResponse>>(UiState.Loading)

    val activeState = MutableStateFlow<UiState<Boolean>>(UiState.Loading)

    private var alertAppData: AlertAppData? = null

    /**
     * Both jobs are launched at once without ordering, so the status check does not wait for
     * alertAppData.
     */
    init {
        // Initial sequence of events
        viewModelScope.launch { fetchAlertAppDataJob() }
        viewModelScope.launch { proStatusJob() }

        // Subscribe on fullscreen ad destinations triggers
        viewModelScope.launch {
            // Every fullscreen ad event re-evaluates the subscription for as long as
            // viewModelScope lives.
            InterstitialManager.fullscreenEvents.collect { refreshSubscriptionState() }
        }
    }

    private suspend fun fetchAlertAppDataJob() {
        alertAppData = appDataUseCase()
    }

    private suspend fun proStatusJob() {
        // This wraps the use case's Boolean in Content, which is the value ValidationActivity
        // waits for.
        activeState.value = UiState.Content(isSubscriptionActiveUseCase())
    }

    private suspend fun checkInitFirst() {
        proStatusJob()
    }

    private suspend fun checkInitSecond() {
        // The app data is reloaded first, and the status check starts only after it returns.
        fetchAlertAppDataJob()
        proStatusJob()
    }


    /**
     * Re-runs a subscription check on each fullscreen ad event while the
     * subscription state is [UiState.Content].
     *
     * When rating is disabled and no main package is configured, the check
     * only runs after a failed fullscreen ad.
     */
    private fun refreshSubscriptionState() {


        // This is true when appConfig, showPackages or main is null.
        val mainSubscriptionMissing =
            sharedPref.appConfig?.showPackages?.main == null

        if (!RatingPrompt.ratingEnabled && mainSubscriptionMissing) {
            // Only retry after a failed fullscreen ad
            if (subscriptionState.value is UiState.Content<*> &&
                InterstitialManager.fullscreenEvents.value is AdDestination.FailedDestination
            ) {
                viewModelScope.launch { checkInitSecond() }
            }
        } else if (subscriptionState.value is UiState.Content<*>) {
            viewModelScope.launch { checkInitFirst() }
        }
    }


}
