package app.landing.coroutines

import com.dortevex.lens.ui.landing.data.LandingViewModel
import com.dortevex.lens.ui.landing.data.SubscriptionApiRequest

suspend fun LandingViewModel.postReceipt(param: SubscriptionApiRequest) {
    // Suspends until the receipt flow completes; PostReceiptCollector handles every emitted
    // result.
    val subscriptionFlow = subscriptionReceiptUseCase.postReceipt(param)
    subscriptionFlow.collect(PostReceiptCollector(this))
}
