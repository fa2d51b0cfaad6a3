/*
 * Passes each Result<ContactUsData> from a flow to the view model as a UiState.
 */
package com.dortevex.lens.ui.contact_us.data

import app.core.support.mapToUiState
import app.core.support.Result
import app.core.support.UiState
import kotlinx.coroutines.flow.FlowCollector

class ContactUsDataCollector(private val model: ContactUsViewModel) : FlowCollector<Result<ContactUsData>> {

    /**
     * Runs for each upstream item. Because the target is a StateFlow, only the latest state is
     * kept.
     */
    override suspend fun emit(value: Result<ContactUsData>) {
        val state: UiState<ContactUsData> = value.mapToUiState()
        model.contactUsDataFlow.emit(state)
    }
}
