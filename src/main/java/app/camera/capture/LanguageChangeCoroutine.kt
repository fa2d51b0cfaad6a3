/*
 * Re-sends the active package's request with the newly selected language. It reuses the stored
 * outputFile for package types 0 and 2 and lastText for type 3. A request is skipped while the
 * matching result flow is in UiState.Loading. When hasRemainingPackage() is true, startLanding is
 * called with the selected package name instead.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel
import kotlinx.coroutines.delay

// Re-run backend request for the active package when a new language is selected
suspend fun CameraViewModel.requestLanguageChange() {
    // Waits 100 ms before reading selectedLanguage and the package state.
    delay(100)
    selectedLanguage?.let {
        when (selectedPackageType.value) {
            0 -> {
                outputFile?.let { file ->
                    if (celebrityResultFlow.value !is UiState.Loading) {
                        if (hasRemainingPackage()) {
                            startLanding(getSelectedPackageName())
                        } else {
                            launchCelebrityRequest(file, it.lang)
                        }
                    }
                }
            }
            // Type 2 also checks celebrityResultFlow, which is the flow the web detector collector
            // emits into.
            2 -> {
                outputFile?.let { file ->
                    if (celebrityResultFlow.value !is UiState.Loading) {
                        if (hasRemainingPackage()) {
                            startLanding(getSelectedPackageName())
                        } else {
                            launchWebDetectorRequest(file, it.lang)
                        }
                    }
                }
            }
            3 -> {
                lastText?.let { text ->
                    if (translationResultFlow.value !is UiState.Loading) {
                        if (hasRemainingPackage()) {
                            startLanding(getSelectedPackageName())
                        } else {
                            launchTextRequest(text, it.lang)
                        }
                    }
                }
            }
        }
    }
}
