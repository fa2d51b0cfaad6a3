/*
 * Handles a text-check result by either passing valid text on or reporting that no text was found.
 */
package app.camera.capture

import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ValidatedTextHandler(
    private val onTextValid: (String) -> Unit,
    private val model: CameraViewModel
) : Function2<Boolean, String, Unit> {
    override fun invoke(isValid: Boolean, text: String) {
        when {
            isValid && text.isNotEmpty() -> onTextValid(text)
            // Also reached for valid but empty text; if alert data isn't loaded, nothing happens.
            // The launch lets this non-suspending call run the emitter.
            model.alertAppFlow.value is UiState.Content<*> ->
                model.viewModelScope.launch {
                    TextNotFoundEmitter(model).invoke()
                }
        }
    }
}
