/*
 * Exposes the language screen's text data as a state stream that views can observe. In init, a
 * coroutine on viewModelScope collects the flow returned by the use case, so collection is
 * cancelled when the ViewModel is cleared.
 */
package com.dortevex.lens.ui.languages.data

import app.core.support.mapToUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import network.repository.languages.LanguageTextDataRepositoryHolder as LanguageTextDataUseCase
import app.core.support.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LanguagesViewModel(languageTextDataUseCase: LanguageTextDataUseCase) : ViewModel() {
    val textDataUseCase: LanguageTextDataUseCase = languageTextDataUseCase
    /**
     * Starts at Loading until the first result arrives; as a StateFlow it keeps only the latest
     * mapped state.
     */
    val textDataState: MutableStateFlow<UiState<LanguagesTextData>> =
        MutableStateFlow(UiState.Loading)

    init {
        viewModelScope.launch {
            // Map each loaded result to a UI state and publish it
            textDataUseCase.invoke().collect {
                textDataState.emit(it.mapToUiState())
            }
        }
    }
}
