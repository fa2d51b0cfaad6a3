/*
 * Collects the use case's stream of fetched results and copies each successful payload into the
 * view model. Each success emits a content state, sets the tab and prompt texts, and replaces both
 * voice maps. Non-success results are dropped and leave earlier state untouched.
 */
package app.obnolix.data

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.pet_translator.data.ObnoLixData
import com.dortevex.lens.ui.pet_translator.data.ObnoLixViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchObnoLixDataCoroutine(
    private val viewModel: ObnoLixViewModel
) {

    suspend fun execute() {
        // Suspends until the flow completes, passing every emission through the collector in
        // order.
        viewModel.obnoLixTextUseCase.onFetchObnoLixData().collect(
            ObnoLixDataCollector(viewModel)
        )
    }

    private class ObnoLixDataCollector(
        private val viewModel: ObnoLixViewModel
    ) : FlowCollector<Result<ObnoLixData>> {
        override suspend fun emit(value: Result<ObnoLixData>) {
            // Only successful results update the screen texts and voices
            if (value !is Result.Success) {
                return
            }

            viewModel.obnoLixState.emit(UiState.Content(value.value))
            viewModel.catTabText = value.value.cat
            viewModel.dogTabText = value.value.dog
            viewModel.tapToListenText = value.value.tapToListen
            viewModel.listeningText = value.value.listening
            viewModel.noDataText = value.value.noData
            viewModel.catVoices.run {
                // Clearing first makes each map match the latest payload exactly, so keys missing
                // from it do not linger.
                clear()
                putAll(value.value.voiceCat)
            }
            viewModel.dogVoices.run {
                clear()
                putAll(value.value.voiceDog)
            }
        }
    }
}
