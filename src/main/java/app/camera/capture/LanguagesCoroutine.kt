/*
 * Works as a suspend function over a flow collector, so it can serve as the body of a flow. Each
 * call gives the collector to the use case, which emits the language results into it.
 */
package app.camera.capture

import app.core.support.Result
import com.dortevex.lens.ui.languages.LanguageResponse
import kotlinx.coroutines.flow.FlowCollector
import network.repository.languages.LanguagesUseCase

/** Body of the languages flow: hands its collector to the use case. */
class LanguagesCoroutine(
    private val useCase: LanguagesUseCase
) : suspend (FlowCollector<Result<LanguageResponse>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<LanguageResponse>>) {
        useCase.onFetchLanguages(collector)
    }
}
