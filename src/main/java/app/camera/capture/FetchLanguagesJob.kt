/*
 * Builds a flow from LanguagesCoroutine over the languages use case and sends every result to the
 * view model. Each result is published on languageFlow as UI state, and successful responses are
 * also cached in the use case's local data source.
 */
package app.camera.capture

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.CameraViewModel
import com.dortevex.lens.ui.languages.LanguageResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FetchLanguagesJob(
    private val model: CameraViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        val languagesUseCase = model.languagesUseCase

        flow(
            LanguagesCoroutine(languagesUseCase)
        ).collect(
            LanguagesCollector(model)
        )
    }

    private class LanguagesCollector(
        private val model: CameraViewModel
    ) : FlowCollector<Result<LanguageResponse>> {

        override suspend fun emit(value: Result<LanguageResponse>) {

            // Failures are emitted here too, so the UI sees them; this happens before the cache
            // write below.
            model.languageFlow.emit(value.mapToUiState())

            if (value is Result.Success) {

                val languagesUseCase = model.languagesUseCase

                value.value.let {
                    languagesUseCase.localDataSource.languageResponse = it
                }
            }
        }
    }
}
