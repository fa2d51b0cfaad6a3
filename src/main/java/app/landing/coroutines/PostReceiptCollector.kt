package app.landing.coroutines

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class PostReceiptCollector(
    private val model: LandingViewModel
) : FlowCollector<Result<*>> {
	/**
	 * Accepts any payload type; every result is forwarded and nothing is cached.
	 */
	override suspend fun emit(value: Result<*>) {
        model.subscriptionResponse.emit(value.mapToUiState())
    }
}
