/*
 * Holds the splash screen's state and hands each loading step to a job object that receives this
 * view model. Those jobs reach the repositories through its constructor properties and write
 * results into its fields and flows. The StateFlows all start Empty and carry the update,
 * localization, config and landing results. The two replaying SharedFlows give a late collector
 * the last ad destination. The apply functions turn a flat key-value localization list into the
 * typed text records kept in AppDataCache.
 */
package com.dortevex.lens.ui.splash.data

import ads.interstitial.AdDestination
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.data.AlertAppDataUseCase
import app.core.support.AppDataCache
import app.core.support.UiState
import app.landing.LandingPageRemoteDataUseCase
import app.prefs.AppPrefs
import app.register.usecase.LocalizationRepositoryHolder
import app.register.usecase.RegisterRepositoryHolder
import app.repository.usecase.AppLocalDataSource
import app.repository.usecase.AppSpecsUseCase
import app.splash.localization.FetchAlertAppDataJob
import app.splash.localization.LandingPackageJob
import app.splash.localization.OnRegisterCoroutine
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.network.model.response.RegisterResponse
import com.dortevex.lens.network.request.RegisterRequest
import com.dortevex.lens.ui.camera.data.ResultData
import com.dortevex.lens.ui.contact_us.data.ContactUsData
import com.dortevex.lens.ui.landing.data.LandingData
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData
import com.dortevex.lens.ui.pet_translator.data.ObnoLixData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The splash's steps in order: register, localization, app config, landing page, alert texts, then
 * the update check whose answer the splash screen shows.
 */
class SplashViewModel(
    val registerHolder: RegisterRepositoryHolder,
    val localizationRepositoryHolder: LocalizationRepositoryHolder,
    val alertAppDataUseCase: AlertAppDataUseCase,
    val appPrefs: AppPrefs,
    val appSpecsUseCase: AppSpecsUseCase,
    val appConfigCache: AppLocalDataSource,
    val landingPageRemoteDataUseCase: LandingPageRemoteDataUseCase
) : ViewModel() {

    var registerResponse: RegisterResponse? = null
    var alertAppData: AlertAppData? = null
    /**
     * Only showLoading and finishLoading change it; other code can read it but not set it.
     */
    var isLoading = false
        private set

    val updateState = MutableStateFlow<UiState<UpdateRequiredResponse>>(UiState.Empty)
    val uiState = MutableStateFlow<UiState<LocalizationData?>>(UiState.Empty)
    val appSpecsState = MutableStateFlow<UiState<AppConfigData>>(UiState.Empty)
    val landingState = MutableStateFlow<UiState<LandingPageRemoteData>>(UiState.Empty)
    /**
     * replay = 1 keeps the newest destination, so a collector that subscribes after the emission
     * still receives it.
     */
    val mainAdDestination = MutableSharedFlow<AdDestination>(replay = 1)
    val landingAdDestination = MutableSharedFlow<AdDestination>(replay = 1)

    init {
        // The alert texts are loaded first, so that a failed registration can show its error.
        viewModelScope.launch { FetchAlertAppDataJob(this@SplashViewModel, false)() }
    }

    /**
     * Suspends until the registration job finishes; it runs in the caller's coroutine, not in
     * viewModelScope.
     */
    suspend fun register(request: RegisterRequest) = OnRegisterCoroutine(this, request)()

    fun showLoading() {
        isLoading = true
    }

    fun navigateNext() {
        // Fire and forget: the job runs in viewModelScope and is cancelled if the view model is
        // cleared.
        viewModelScope.launch { LandingPackageJob(this@SplashViewModel)() }
    }

    fun finishLoading(showError: Boolean) {
        // Clears the flag first, then reloads the alert texts, passing showError on to that job.
        isLoading = false
        viewModelScope.launch { FetchAlertAppDataJob(this@SplashViewModel, showError)() }
    }

    fun setLocalizationFailed(failed: Boolean) {
        // false does nothing, so only a failure ends loading here, and always with the error flag
        // set.
        if (failed) finishLoading(true)
    }

    fun applyLocalizationAfterCamera(list: List<LocalizationListItem>) {
        // Arguments are positional, so their order must match LandingData's constructor. A key
        // missing from the list becomes an empty string.
        AppDataCache.landing = LandingData(
            list.text(LandingData.RESTORE_KEY), list.text(LandingData.FREE_TRIAL_KEY),
            list.text(LandingData.NO_ADS_KEY), list.text(LandingData.SUBS_INFO_KEY),
            list.text(LandingData.SUBS_INFO_ADJUST_KEY), list.text(LandingData.BUTTON_TEXT_KEY),
            list.text(LandingData.BUTTON_TEXT_ADJUST_KEY), list.text(LandingData.WITHOUT_KEY)
        )
    }

    fun applyContactLocalization(list: List<LocalizationListItem>) {
        // Ten lookups for the contact form, each one a linear scan of the list.
        AppDataCache.contactUs = ContactUsData(
            list.text(ContactUsData.CONTACT_US_TITLE_KEY), list.text(ContactUsData.CONTACT_US_NAME_SURNAME_KEY),
            list.text(ContactUsData.CONTACT_US_MAIL_KEY), list.text(ContactUsData.CONTACT_US_DESC_KEY),
            list.text(ContactUsData.CONTACT_US_SEND_KEY), list.text(ContactUsData.CONTACT_US_NAME_VALIDATION_KEY),
            list.text(ContactUsData.CONTACT_US_MAIL_VALIDATION_KEY),
            list.text(ContactUsData.CONTACT_US_MAIL_FORMAT_VALIDATION_KEY),
            list.text(ContactUsData.CONTACT_US_DESC_VALIDATION_KEY), list.text(ContactUsData.CONTACT_US_LOADING_KEY)
        )
    }

    fun applyLocalizationAfterContacts(list: List<LocalizationListItem>) {
        // Fifteen positional lookups; a list without these keys yields a record of empty strings,
        // not null.
        AppDataCache.alertApp = AlertAppData(
            list.text(AlertAppData.ALERT_BTN_OK_KEY), list.text(AlertAppData.ALERT_RECEIPT_ERROR_KEY),
            list.text(AlertAppData.ALERT_RECEIPT_RESTORE_ERROR_KEY), list.text(AlertAppData.ALERT_SOFT_UPDATE_TITLE_KEY),
            list.text(AlertAppData.ALERT_FORCE_UPDATE_TITLE_KEY), list.text(AlertAppData.ALERT_SOFT_UPDATE_BTN_UPDATE_KEY),
            list.text(AlertAppData.ALERT_FORCE_UPDATE_BTN_UPDATE_KEY), list.text(AlertAppData.GENERAL_ALERT_ERROR_KEY),
            list.text(AlertAppData.GENERAL_ALERT_BTN_CANCEL_KEY), list.text(AlertAppData.MAIN_FROM_ALERT_KEY),
            list.text(AlertAppData.MAIN_DETECT_TYPE_AUTO), list.text(AlertAppData.MAIN_DETECT_TYPE_MANUEL),
            list.text(AlertAppData.TEXT_NOT_FOUND_TEXT), list.text(AlertAppData.SHOW_TEXT_TO_DETECT),
            list.text(AlertAppData.ALERT_REWARDED)
        )
    }

    fun applyLocalizationBeforeLanguages(list: List<LocalizationListItem>) {
        AppDataCache.result = ResultData(
            list.text(ResultData.TRANSLATE_ORIGINAL_TEXT_TITLE), list.text(ResultData.TRANSLATE_TITLE_KEY),
            list.text(ResultData.NATION_FACE_DETECTION_KEY), list.text(ResultData.NATION_ANALYZING_KEY),
            list.text(ResultData.NATION_RETAKE_KEY), list.text(ResultData.NATION_TITLE_KEY),
            list.text(ResultData.COPIED_KEY)
        )
    }

    fun applyLocalizationAfterLanguages(list: List<LocalizationListItem>) {
        // The two voice maps start empty and the two names are fixed strings.
        // applyFinalLocalization fills the maps afterwards, so it must run after this method.
        AppDataCache.obnoLix = ObnoLixData(
            list.text(ObnoLixData.TITLE_KEY), list.text(ObnoLixData.TAP_TO_LISTEN_KEY),
            list.text(ObnoLixData.LISTENING_KEY), list.text(ObnoLixData.DESCRIPTION_KEY),
            "CAT", "DOG", list.text(ObnoLixData.NO_DATA_KEY), emptyMap(), emptyMap()
        )
    }

    /** The pet phrases, stored under their localization keys. */
    fun applyFinalLocalization(list: List<LocalizationListItem>) {
        // copy runs only if an earlier step stored a record; otherwise obnoLix stays null. Within
        // each map, a repeated key keeps its last value.
        AppDataCache.obnoLix = AppDataCache.obnoLix?.copy(
            voiceCat = list.filter { it.key.startsWith(ObnoLixData.CAT_VOICE_KEY) }.associate { it.key to it.value },
            voiceDog = list.filter { it.key.startsWith(ObnoLixData.DOG_VOICE_KEY) }.associate { it.key to it.value }
        )
    }

    /**
     * The first match wins when a key repeats, and no match gives an empty string.
     */
    private fun List<LocalizationListItem>.text(key: String) = find { it.key == key }?.value ?: ""

    companion object {
        /**
         * false leaves updateState untouched. true replaces it with an Error whose message falls
         * back to a fixed text when alertAppData or its generalErrorAlert is null.
         */
        fun setError(viewModel: SplashViewModel, isError: Boolean) {
            if (isError) {
                val message = viewModel.alertAppData?.generalErrorAlert ?: "Register failed"
                viewModel.updateState.value = UiState.Error(Throwable(message))
            }
        }
    }
}
