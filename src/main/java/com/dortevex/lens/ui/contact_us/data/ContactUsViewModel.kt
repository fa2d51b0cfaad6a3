/*
 * Holds the contact screen's state in two flows that both start as Loading. When the view model is
 * created, it collects the fetch use case's flow into contactUsDataFlow through
 * ContactUsDataCollector.
 */
package com.dortevex.lens.ui.contact_us.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.contact.ContactUsPostUseCase
import app.network.contact.ContactUsFetchHolder
import app.core.support.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ContactUsViewModel(
    val contactUsUseCase: ContactUsFetchHolder,
    val contactUsePostUseCase: ContactUsPostUseCase
) : ViewModel() {

    @JvmField
    val contactUsDataFlow : MutableStateFlow<UiState<ContactUsData>> = MutableStateFlow(UiState.Loading)
    val contactUsResponseFlow : MutableStateFlow<UiState<ContactUsResponse>> = MutableStateFlow(UiState.Loading)


    init {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            contactUsUseCase.invoke().collect(ContactUsDataCollector(this@ContactUsViewModel))
        }
    }
}
