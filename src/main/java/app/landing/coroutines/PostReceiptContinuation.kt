/*
 * Wraps the receipt-posting use case call in a cold flow and collects it with
 * PostReceiptCollector, so each emitted result reaches subscriptionResponse.
 */
package app.landing.coroutines

import kotlinx.coroutines.flow.flow

import com.dortevex.lens.ui.landing.data.LandingViewModel
import com.dortevex.lens.ui.landing.data.SubscriptionApiRequest

suspend fun LandingViewModel.postReceipt(param: SubscriptionApiRequest) {
    val subscriptionFlow = flow { subscriptionReceiptUseCase.onPostSubscriptionReceipt(param, this) }
    subscriptionFlow.collect(PostReceiptCollector(this))
}
