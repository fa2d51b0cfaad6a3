package com.dortevex.lens.ui.contact_us.data

import app.core.support.Result
import app.core.support.UiState
import g.f.b.d.g.h.b0
import kotlinx.coroutines.flow.FlowCollector

class ContactUsDataCollector(private val model: ContactUsViewModel) : FlowCollector<Result<ContactUsData>> {

    /**
     * StateFlow keeps only the latest state, so slow observers may skip intermediate ones.
     */
    override suspend fun emit(value: Result<ContactUsData>) {
        val state: UiState<ContactUsData> = b0.p0(value)
        model.contactUsDataFlow.emit(state)
    }
}
