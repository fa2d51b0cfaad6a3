/*
 * Republishes the landing state's current value on the result flow.
 */
package app.obnolix.data

import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel

class SetResultValueCoroutine(
    private val viewModel: ObnoLixViewModel
) {

    suspend fun execute() {
        viewModel.resultFlow.emit(viewModel.landingState.value)
    }
}
