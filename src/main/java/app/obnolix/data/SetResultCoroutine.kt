package app.obnolix.data

import kotlinx.coroutines.CoroutineScope

import app.core.support.UiState
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel

class SetResultCoroutine(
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

/** The result as a coroutine block, for the Java audio runnable that launches it. */
fun setResultBlock(viewModel: ObnoLixViewModel, value: UiState<String>): suspend CoroutineScope.() -> Unit =
    { SetResultCoroutine(viewModel, value).execute() }
