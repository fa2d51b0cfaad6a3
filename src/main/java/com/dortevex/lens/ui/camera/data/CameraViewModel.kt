/*
 * Holds the camera screen's state: file paths, the selected package index and the state and shared
 * flows that the screen observes. The selected package type, from 0 to 3, decides which limit is
 * decremented, which banner is picked, which name is returned and which result flow is reset to
 * Empty. Limits are read from and written back to stored preferences. The banner comes from the
 * in-memory appConfig instead. Work runs in viewModelScope coroutines, often through job objects
 * that receive this instance. Errors go out through errorChannel.
 */
package com.dortevex.lens.ui.camera.data

import app.prefs.getAppConfig
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.data.AlertAppDataUseCase
import network.camera.repository.CelebrityUseCase
import network.camera.repository.EthnicityUseCase
import network.camera.repository.ResultViewDataUseCase
import network.camera.repository.SelectedServiceTextUseCase
import network.camera.repository.TranslateTextUseCase
import network.camera.repository.WebDetectorRepository
import network.repository.languages.LanguagesUseCase
import app.repository.usecase.AppSpecsUseCase
import app.core.support.RatingPrompt
import app.core.support.UiState
import ads.banner.BannerData
import app.prefs.AppPrefs
import app.camera.TextRecognizerProvider
import app.camera.capture.FetchAppSpecsJob
import app.camera.capture.FetchLanguagesJob
import app.camera.capture.FetchResultViewTextJob
import app.camera.capture.ManageCameraFunctionsJob
import app.camera.capture.postCelebrity
import app.camera.capture.postWebDetector
import app.camera.capture.ResetResultsCoroutine
import app.camera.capture.ResetLandingStatusCoroutine
import app.camera.capture.translateText
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.languages.Language
import com.dortevex.lens.ui.languages.LanguageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Every constructor dependency except sharedPref is a public property, so the job objects that
 * receive this instance can read it.
 */
class CameraViewModel(
    // UseCase
    val selectedServiceTextUseCase: SelectedServiceTextUseCase,
    val resultViewTextDataUseCase: ResultViewDataUseCase,
    val alertAppDataUseCase: AlertAppDataUseCase,
    val webDetectorUseCase: WebDetectorRepository,
    val ethnicityUseCase: EthnicityUseCase,
    val celebrityUseCase: CelebrityUseCase,
    val languagesUseCase: LanguagesUseCase,
    val textUseCase: TranslateTextUseCase,
    // Shared Preference
    private val sharedPref: AppPrefs,
    // Text recognizer
    @JvmField val textRecognizer: TextRecognizerProvider,
    // Repository UseCase
    val appSpecsUseCase: AppSpecsUseCase
) : ViewModel() {

    // File paths
    var photoFile: File? = null
    var outputDirectory: File? = null
    var croppedOutputDirectory: File? = null
    /**
     * Reading this before cropFile is assigned throws a NullPointerException because of the
     * non-null assertion.
     */
    val compressedFile: File get() = cropFile!!
    var cropFile: File? = null
    var resultFile: File? = null
    var galleryFile: File? = null
    var outputFile: File? = null

    var lastText: String? = null
    var appConfig: AppConfigData? = null
    var packageIndex: Int = 0
    var selectedLanguage: Language? = null

    private val _countDownFlow = MutableStateFlow(false)
    val isInitialized = MutableStateFlow(true)


    /**
     * Reads the stored config and lowers by one the limit of the package matching
     * selectedPackageType, then writes the whole config back. It returns without writing if no
     * config is stored. When the package entry is null, the safe-call assignment is skipped. An
     * index outside 0 to 3 writes the config back unchanged.
     */
    fun decrementPackageLimit() {
        val config = sharedPref.getAppConfig()?.copy() ?: return

        // Floors at zero: a limit of 1 becomes 0, and a limit of 0 stays 0.
        fun sub(x: Int) = (x - 1).coerceAtLeast(0)

        when (selectedPackageType.value) {
            0 -> {
                val limit = sub(config.showPackages.celebrity?.limit ?: 0)
                config.showPackages.celebrity?.limit = limit
            }

            1 -> {
                val limit = sub(config.showPackages.country?.limit ?: 0)
                config.showPackages.country?.limit = limit
            }

            2 -> {
                val limit = sub(config.showPackages.mObject?.limit ?: 0)
                config.showPackages.mObject?.limit = limit
            }

            3 -> {
                val limit = sub(config.showPackages.translation?.limit ?: 0)
                config.showPackages.translation?.limit = limit
            }
        }

        sharedPref.setAppConfig(config)
    }

    /**
     * The index mapping used throughout is 0 celebrity, 1 country, 2 object and 3 translation, as
     * getSelectedPackageName spells out.
     */
    @JvmField val selectedPackageType = MutableStateFlow(0)

    val celebrityResultFlow = MutableStateFlow<UiState<WebDetectorResponse>>(UiState.Loading)
    val translationResultFlow = MutableStateFlow<UiState<TextDetectionResponse>>(UiState.Loading)
    val countryResultFlow = MutableStateFlow<UiState<EthnicityResponse>>(UiState.Loading)


    val textFlow = MutableStateFlow<UiState<String>>(UiState.Loading)
    /**
     * Ignores any code on the list items other than lang and matches it against the stored device
     * language. Returns null when nothing matches or the list is empty.
     */
    fun findLanguageByCode(list: List<Language>): Language? {
        return list.find { it.lang == sharedPref.deviceLanguage }
    }




    val capturedImageFlow = MutableStateFlow<UiState<Bitmap?>>(UiState.Loading)


    fun showCapturedImage(path: Bitmap) {
        viewModelScope.launch { capturedImageFlow.emit(UiState.Content(path)) }
    }

    val languageFlow = MutableStateFlow<UiState<LanguageResponse>>(UiState.Loading)


    @JvmField val resultFlow = MutableStateFlow<UiState<ResultData>>(UiState.Loading)

    /**
     * This has no replay, so an error emitted while nothing collects is lost. landingChannel below
     * behaves the same way.
     */
    val errorChannel = MutableSharedFlow<String>()

    val landingChannel = MutableSharedFlow<UiState<String>>()
    val alertAppFlow = MutableStateFlow<UiState<AlertAppData>>(UiState.Loading)

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
     * cpuCount * 2 threads; for example, 4 processors give 8 threads. The keep-alive only affects
     * threads above the core size, so it does not apply here.
     */
    val executor = ThreadPoolExecutor(
        cpuCount * 2, // Core pool size
        cpuCount * 2, // Max pool size
        10L, // Keep alive time
        TimeUnit.SECONDS, // Keep alive time in TimeUnit
        LinkedBlockingQueue() // Queue holding tasks before they are executed
    )


    /**
     * Returns an empty string for any index outside 0 to 3.
     */
    fun getSelectedPackageName(): String {
        var name = ""
        when (selectedPackageType.value) {
            0 -> {
                name = "celebrity"
            }

            1 -> {
                name = "country"
            }

            2 -> {
                name = "object"
            }

            3 -> {
                name = "translation"
            }
        }
        return name
    }

    /**
     * The result is true only when the selected package's limit is 0 or less and its status is
     * true. For example, a celebrity limit of 0 with status true gives true, and a limit of 2
     * gives false. It is always false while ratingEnabled is set or no config is stored. With a
     * config present, an unknown index gives true.
     */
    fun hasRemainingPackage(): Boolean = if (RatingPrompt.ratingEnabled) false else
        sharedPref.getAppConfig()?.run {
            when (selectedPackageType.value) {
                0 -> (showPackages.celebrity?.limit ?: 0) <= 0 && showPackages.celebrity?.status == true
                1 -> (showPackages.country?.limit ?: 0) <= 0 && showPackages.country?.status == true
                2 -> (showPackages.mObject?.limit ?: 0) <= 0 && showPackages.mObject?.status == true
                3 -> (showPackages.translation?.limit ?: 0) <= 0 && showPackages.translation?.status == true
                else -> true
            }
        } ?: false

    /**
     * Index 1 reads the ethnicity ad list and index 3 reads the text list. Only the first entry of
     * type "banner" is considered, so if that entry's status is false, the result is null even
     * when later banner entries exist.
     */
    fun getBannerAd(): BannerData? {
        if (RatingPrompt.ratingEnabled) return null
        return when (selectedPackageType.value) {
            0 -> appConfig?.showAds?.celebrity?.firstOrNull { it.type == "banner" }
                ?.takeIf { it.status }
                ?.let { BannerData(it.unitId, it.sdk) }

            1 -> appConfig?.showAds?.ethnicity?.firstOrNull { it.type == "banner" }
                ?.takeIf { it.status }
                ?.let { BannerData(it.unitId, it.sdk) }

            2 -> appConfig?.showAds?.mObject?.firstOrNull { it.type == "banner" }
                ?.takeIf { it.status }
                ?.let { BannerData(it.unitId, it.sdk) }

            3 -> appConfig?.showAds?.text?.firstOrNull { it.type == "banner" }
                ?.takeIf { it.status }
                ?.let { BannerData(it.unitId, it.sdk) }

            else -> null
        }
    }


    /**
     * When enabled, types 0 and 2 share celebrityResultFlow and are reset only if their result is
     * not Loading. Type 3 checks the translation flow the same way, and type 1 does nothing. When
     * disabled, the reset always happens and Empty goes to the flow for every known type.
     * resetResults and manageCameraFunctions launch their own coroutines, so their work is not
     * awaited before Empty is emitted.
     */
    fun onTakePhotoBeforeCapturedImage(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            if (enabled) when (selectedPackageType.value) {
                0, 2 -> {
                    if (celebrityResultFlow.value !is UiState.Loading) {
                        resetResults()
                        manageCameraFunctions(false)
                        celebrityResultFlow.emit(UiState.Empty)
                    }
                }

                3 -> {
                    if (translationResultFlow.value !is UiState.Loading) {
                        resetResults()
                        manageCameraFunctions(false)
                        translationResultFlow.emit(UiState.Empty)
                    }
                }

            } else {
                resetResults()
                manageCameraFunctions(false)
                when (selectedPackageType.value) {
                    0, 2 -> celebrityResultFlow.emit(UiState.Empty)
                    1 -> countryResultFlow.emit(UiState.Empty)
                    3 -> translationResultFlow.emit(UiState.Empty)
                }
            }

        }


    }

    val isPremiumVisible = MutableStateFlow<Boolean>(false)
    /**
     * Each launch method below overwrites this reference without cancelling the job it held
     * before.
     */
    var captureJob: Job? = null
    var captureEnabled = false
    @JvmField var faceDetected = false
    @JvmField var isResultVisible = false
    val loadingState = MutableStateFlow(true)

    var pairResult: Pair<String, String>? = null

    var shouldShowAds = true

    /**
     * This block comes after every property initializer, so the three launched jobs find all flows
     * and fields already created.
     */
    init {
        viewModelScope.launch {
            FetchLanguagesJob(this@CameraViewModel)()
        }
        viewModelScope.launch {
            FetchResultViewTextJob(this@CameraViewModel)()
        }
        viewModelScope.launch {
            FetchAppSpecsJob(this@CameraViewModel)()
        }
    }

    fun manageCameraFunctions(enabled: Boolean) {
        viewModelScope.launch {
            ManageCameraFunctionsJob(this@CameraViewModel, enabled)()
        }
    }

    fun launchCelebrityRequest(file: File, source: String) {
        captureJob = viewModelScope.launch {
            postCelebrity(source, file)
        }
    }

    fun launchWebDetectorRequest(file: File, source: String) {
        captureJob = viewModelScope.launch {
            postWebDetector(source, file)
        }
    }

    /**
     * A null text is sent as an empty string.
     */
    fun launchTextRequest(text: String?, targetLanguage: String) {
        captureJob = viewModelScope.launch {
            translateText(targetLanguage, text.orEmpty())
        }
    }

    private fun resetResults() {
        viewModelScope.launch {
            ResetResultsCoroutine(this@CameraViewModel)
        }
    }

    fun checkFromLanding() {
        viewModelScope.launch { ResetLandingStatusCoroutine(this@CameraViewModel) }
    }

    fun startLanding(source: String) {
        viewModelScope.launch { landingChannel.emit(UiState.ShowLanding(source)) }
    }

    /**
     * The cast runs before launching, so calling this while alertAppFlow still holds Loading or
     * any state other than Content throws. A null or empty message is replaced by the general
     * error alert text.
     */
    fun setError(error: String?) {
        val generalError =
            (alertAppFlow.value as UiState.Content<AlertAppData>).data.generalErrorAlert
        viewModelScope.launch {
            errorChannel.emit(if (error.isNullOrEmpty()) generalError else error)
        }
    }


}
