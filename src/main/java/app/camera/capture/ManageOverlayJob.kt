/*
 * Switches the overlay to a package type. It sets the loading flag, publishes the selected type,
 * then fetches that type's service text and emits successful text as content on textFlow.
 */
package app.camera.capture

import app.core.support.Result
import app.core.support.UiState
import com.dortevex.lens.ui.camera.data.CameraViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import network.camera.repository.SelectedServiceTextCoroutine

class ManageOverlayJob(
    private val model: CameraViewModel,
    private val type: Int
) : suspend () -> Unit {

    override suspend fun invoke() {

        model.run {

            // Loading is shown for every type except 3; for example, type 1 emits true and type 3
            // emits false.
            loadingState.emit(type != 3)

            selectedPackageType.emit(type)

            flow(
                SelectedServiceTextCoroutine(
                    selectedServiceTextUseCase,
                    type
                )
            ).collect(
                OverlayCollector(model)
            )
        }
    }

    private class OverlayCollector(
        private val model: CameraViewModel
    ) : FlowCollector<Result<String>> {

        override suspend fun emit(value: Result<String>) {

            // Failures are dropped, which leaves textFlow unchanged.
            if (value is Result.Success) {

                model.textFlow.emit(UiState.Content(value.value))

            }
        }
    }
}
