/*
 * Collects results of posting a subscription receipt and forwards each one, mapped to UI state, to
 * subscriptionResponse; successes and failures are both emitted and nothing is stored.
 */
package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse

import app.core.support.mapToUiState
import app.core.support.Result
import com.dortevex.lens.ui.landing.data.LandingViewModel
import kotlinx.coroutines.flow.FlowCollector

class PostReceiptCollector(
    private val model: LandingViewModel
) : FlowCollector<Result<SubscriptionApiResponse>> {
	override suspend fun emit(value: Result<SubscriptionApiResponse>) {
        model.subscriptionResponse.emit(value.mapToUiState())
    }
}
