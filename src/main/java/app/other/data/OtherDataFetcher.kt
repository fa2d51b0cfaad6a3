/*
 * Collects the use case's other-data flow and publishes each successful value to the view model's
 * state as content; other results are dropped, and invoke returns when the flow completes.
 */
package app.other.data

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.other.data.OtherViewModel
import kotlinx.coroutines.flow.collect

class OtherDataFetcher(
    private val viewModel: OtherViewModel,
) {

    suspend operator fun invoke() {
        viewModel.otherTextDataUseCase.onFetchOtherData().collect { result ->
            if (result is Result.Success) {
                viewModel.state.emit(UiState.Content(result.value))
            }
        }
    }
}
