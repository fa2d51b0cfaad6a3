/*
 * Holds the other screen's UI state and an optional banner config, and starts two fetchers at
 * construction, each handed this view model as its target.
 */
package com.dortevex.lens.ui.other.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.banner.BannerData
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.other.data.AppSpecsFetcher
import app.other.data.OtherDataFetcher
import kotlinx.coroutines.launch
import app.repository.other.OtherTextDataUseCase
import app.repository.usecase.AppSpecsUseCase
import com.dortevex.lens.network.model.AppConfigRequest
import kotlinx.coroutines.flow.MutableStateFlow

class OtherViewModel(
    val otherTextDataUseCase: OtherTextDataUseCase,
    val appSpecsUseCase: AppSpecsUseCase
) : ViewModel() {

    /**
     * Starts as Loading and is public and mutable, so code holding the view model can publish new
     * states to observers.
     */
    val state = MutableStateFlow<UiState<OtherData>>(UiState.Loading)

    /**
     * Starts null; nothing in this class assigns it.
     */
    var appConfig: BannerData? = null

    /**
     * Both fetches run concurrently in viewModelScope and are cancelled when the ViewModel is
     * cleared. The request reads adjustActive once, here.
     */
    init {
        viewModelScope.launch { OtherDataFetcher(this@OtherViewModel)() }
        // AppConfigRequest is built from the adjustActive value at construction time, before
        // AppSpecsFetcher starts.
        val request = AppConfigRequest(RatingPrompt.adjustActive)
        viewModelScope.launch { AppSpecsFetcher(this@OtherViewModel, request)() }
    }
}
