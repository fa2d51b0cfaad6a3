package app.obnolix.data

import app.core.support.UiState
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel

internal class SetResultCoroutine(
    private val viewModel: ObnoLixViewModel,
    private val value: UiState<String>
) {

    suspend fun execute() {
        // landingState keeps this value so SetResultValueCoroutine can later re-send it to
        // resultFlow.
        viewModel.landingState.emit(value)
        viewModel.resultFlow.emit(value)
    }
}
