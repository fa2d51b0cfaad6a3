package com.dortevex.lens.ui.validation.data

import app.validation.flow.CheckInitFirst
import app.validation.flow.CheckInitSecond
import app.validation.flow.FetchAlertAppDataJob
import app.validation.flow.ProStatusJob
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
    val isSubscriptionActiveUseCase: IsSubscriptionActiveUseCase,
    val appDataUseCase: AlertAppDataUseCase,
) : ViewModel() {


    val tokenState = MutableStateFlow<UiState<String>>(UiState.Loading)

    val subscriptionState =
        MutableStateFlow<UiState<SubscriptionApiResponse>>(UiState.Loading)

    val activeState = MutableStateFlow<UiState<Boolean>>(UiState.Loading)

    var alertAppData: AlertAppData? = null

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
            InterstitialManager.fullscreenEventsA.collect { refreshSubscriptionState() }
        }
    }

    private suspend fun fetchAlertAppDataJob() {
        FetchAlertAppDataJob(this).run()
    }

    private suspend fun proStatusJob() {
        // Sets the pro flags and the user type, then decides when ValidationActivity may go on.
        ProStatusJob(this).run()
    }

    private suspend fun checkInitFirst() {
        CheckInitFirst(this).run()
    }

    private suspend fun checkInitSecond() {
        CheckInitSecond(this).run()
    }


    /**
     * Re-runs a subscription check on each fullscreen ad event while the
     * subscription state is [UiState.Content].
     *
     * When rating is disabled and no main package is configured, the check
     * only runs after a failed fullscreen ad.
     */
    fun refreshSubscriptionState() {


        // This is true when appConfig, showPackages or main is null.
        val mainSubscriptionMissing =
            sharedPref.appConfig?.showPackages?.main == null

        if (!RatingPrompt.ratingEnabled && mainSubscriptionMissing) {
            // Only retry after a failed fullscreen ad
            if (subscriptionState.value is UiState.Content<*> &&
                InterstitialManager.fullscreenEventsA.value is AdDestination.FailedDestination
            ) {
                viewModelScope.launch { checkInitSecond() }
            }
        } else if (subscriptionState.value is UiState.Content<*>) {
            viewModelScope.launch { checkInitFirst() }
        }
    }


}
