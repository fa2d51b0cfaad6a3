/*
 * Sets the view model's activeState to content true each time run is called.
 */
package app.validation.flow

import app.core.support.UiState
import com.dortevex.lens.ui.validation.data.ValidationViewModel

/**
 * Runs the CheckInitSecond step of ValidationViewModel.
 */
class CheckInitSecond(private val viewModel: ValidationViewModel) {
    /**
     * Takes no input and emits the same value on every call, like CheckInitFirst.
     */
    suspend fun run() {
        viewModel.activeState.emit(UiState.Content(true))
    }
}
