/*
 * Emits the open flag to isPurchasing. When the app config is loaded, it also launches a coroutine
 * in viewModelScope that emits true to isLoading after a per-package-type interval.
 */
package app.landing.coroutines

import androidx.lifecycle.viewModelScope
import app.core.support.UiState
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.launch

suspend fun LandingViewModel.setAnimationStatus(open: Boolean) {
    val config = appConfig.value
    // Without loaded content no interval is known, so only the flag is emitted and no delayed emit
    // is scheduled.
    if (config !is UiState.Content) {
        isPurchasing.emit(open)
        return
    }

    // Close button delay in seconds, configured per package type
    val delay = config.data.showPackages.run {
        // Unknown types and missing entries give 0, so the delayed emit runs with no wait;
        // "main_crown" reads the camera entry.
        when (packageType) {

            "translation"      -> translation?.closeInterval ?: 0
            "object"           -> mObject?.closeInterval    ?: 0
            "pet_translation"  -> petTranslation?.closeInterval ?: 0
            "main"             -> main?.closeInterval         ?: 0
            "other"            -> other?.closeInterval        ?: 0
            "pet_translation_result" -> petTranslationResult?.closeInterval ?: 0
            "main_crown"       -> camera?.closeInterval        ?: 0
            "country"          -> country?.closeInterval      ?: 0
            "celebrity"        -> celebrity?.closeInterval    ?: 0
            "pet_translation_mic" -> petTranslationMic?.closeInterval ?: 0

            else               -> 0
        }
    }

    isPurchasing.emit(open)
    // Launching lets this function return without waiting out the interval.
    viewModelScope.launch {
        showCloseAfterDelay(delay)
    }
}
