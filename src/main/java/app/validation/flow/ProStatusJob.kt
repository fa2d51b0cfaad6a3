/*
 * Gets the subscription status through a flow whose block passes its own collector to the use
 * case, then handles each Result it emits. Every result is first mirrored into subscriptionState.
 * On success, RatingPrompt's flags take isPro and isTrialUsed, the token becomes "payer" or
 * "free", and the subscription state is refreshed. On failure, both flags are cleared and the
 * token falls back to "free".
 */
package app.validation.flow

import app.core.support.mapToUiState
import app.core.support.RatingPrompt
import app.core.support.Result
import app.core.support.UiState
import app.landing.isSubscriptionActive
import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse
import com.dortevex.lens.ui.validation.data.ValidationViewModel


import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Führe ProStatusJob in ValidationViewModel aus.
 */
class ProStatusJob(private val viewModel: ValidationViewModel) {
    suspend fun run() {
        // Flow, dessen Block den Abo-Status über den Use Case ermittelt
        val prostatus2 = flow { viewModel.isSubscriptionActiveUseCase.isSubscriptionActive(this) }
        // The flow builder is cold, so the use case runs only once collection starts here, and run
        // returns only when that block finishes.
        prostatus2.collect(ProStatusCollector(viewModel))
    }

    class ProStatusCollector(private val viewModel: ValidationViewModel) : FlowCollector<Result<SubscriptionApiResponse>> {
        override suspend fun emit(value: Result<SubscriptionApiResponse>) {
            viewModel.subscriptionState.emit(value.mapToUiState())
            // A Result that is neither Success nor Failure only updates subscriptionState.
            if (value is Result.Success) {
                val proStatus = value.value
                RatingPrompt.ratingEnabled = proStatus.isPro
                RatingPrompt.paused = proStatus.isTrialUsed
                viewModel.tokenState.emit(UiState.Content(if (proStatus.isPro) "payer" else "free"))
                viewModel.refreshSubscriptionState()
            } else if (value is Result.Failure) {
                RatingPrompt.ratingEnabled = false
                RatingPrompt.paused = false
                viewModel.tokenState.emit(UiState.Content("free"))
            }
        }

    }
}
