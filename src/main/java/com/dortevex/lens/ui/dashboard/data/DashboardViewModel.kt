/*
 * Exposes dashboard and app config state to the UI as flows, and starts loading work as soon as it
 * is created. Initialization first emits a trigger and waits 250 ms. It then launches separate
 * coroutines for the imported fetchDashboardData and for fetchAppSpecs, with a request built from
 * RatingPrompt.adjustActive. If RatingPrompt holds a non-empty Firebase token, that token is
 * posted through the notification use case and then the Firebase token use case, and each result
 * is only logged. isPackageActive decides from the stored app config whether a package is on, and
 * startLanding pushes a landing event carrying its source.
 */
package com.dortevex.lens.ui.dashboard.data

import app.dashboard.data.coroutines.fetchAppSpecs
import app.dashboard.data.coroutines.fetchDashboardData
import app.repository.usecase.onPostNotificationToken
import kotlinx.coroutines.flow.flow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.banner.BannerData
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.dashboard.DashboardUseCase
import app.prefs.AppPrefs
import app.repository.usecase.AppSpecsUseCase
import app.repository.usecase.FirebaseTokenUseCase
import app.repository.usecase.NotificationTokenUseCase
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.network.request.FirebaseTokenRequest
import com.dortevex.lens.network.request.NotificationTokenRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    val dashboardUseCase: DashboardUseCase,
    val appSpecsUseCase: AppSpecsUseCase,
    private val notificationTokenUseCase: NotificationTokenUseCase,
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
    val sharedPref: AppPrefs
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state until something replaces it.
     */
    val dashboardState =
        MutableStateFlow<UiState<DashboardData>>(UiState.Loading)

    /**
     * These shared flows are created with no replay, so a landing or message emitted while nothing
     * collects is dropped.
     */
    val landingFlow = MutableSharedFlow<UiState<String>>()
    val messageFlow = MutableSharedFlow<UiState<String>>()
    val appConfigFlow =
        MutableStateFlow<UiState<AppConfigData>>(UiState.Loading)
    val triggerFlow = MutableSharedFlow<Any>()
    val visibleFlow = MutableStateFlow(false)

    var banner: BannerData? = null
    var ready = false

    init {
        viewModelScope.launch {
            triggerFlow.emit(1)
            delay(250)
            // Each fetch runs in its own coroutine, so neither waits for the other to finish.
            viewModelScope.launch {
                fetchDashboardData()
            }
            val request = AppConfigRequest(RatingPrompt.adjustActive)
            viewModelScope.launch {
                fetchAppSpecs(request)
            }
        }
        // Posts the stored token through both token use cases.
        RatingPrompt.firebaseToken.takeIf { !it.isNullOrEmpty() }?.let {
            viewModelScope.launch {
                // Both posts run in order in one coroutine: the Firebase token post starts only
                // after the notification token flow completes.
                flow { onPostNotificationToken(notificationTokenUseCase, NotificationTokenRequest(it)) }.collect(NotificationTokenLogger())
                flow { onPostNotificationToken(firebaseTokenUseCase, FirebaseTokenRequest(token = it)) }.collect(
                    FirebaseTokenLogger()
                )
            }
        }
    }

    /**
     * Returns false for a pro user (RatingPrompt.ratingEnabled) or no config is stored. For the pet translator,
     * the package is active only when status is true and limit is null or ≤ 0, so a limit of 3
     * gives false.
     */
    fun isPackageActive(obnoLix: Boolean): Boolean {
        if (RatingPrompt.ratingEnabled) return false
        return sharedPref.appConfig?.run {
            if (obnoLix) {
                (showPackages.petTranslation?.limit ?: 0) <= 0 && showPackages.petTranslation?.status ?: false
            } else showPackages.main?.status ?: false
        } ?: false
    }

    fun startLanding(source: String) {
        viewModelScope.launch {
            landingFlow.emit(UiState.ShowLanding(source))
        }
    }
}
