/*
 * Turns the view model's registerResponse into an update prompt state. Its force and soft flags
 * are paired with the passed titles and button texts. When no response is present, an error state
 * is emitted instead, using the general error text.
 */
package app.splash.localization

import app.core.support.UiState
import com.dortevex.lens.ui.splash.data.SplashViewModel
import com.dortevex.lens.ui.splash.data.UpdateRequiredResponse

internal class InitUpdateJob(

    private val viewModel: SplashViewModel,

    private val forceUpdateTitle: String,

    private val softUpdateTitle: String,

    private val forceUpdateBtnUpdate: String,

    private val softUpdateBtnUpdate: String,

    private val alertGeneralBtnCancel: String,

    private val generalErrorAlert: String

) : InitUpdate {

    override suspend fun invoke() {

        viewModel.run {

            // A null registerResponse skips the Content emission, and the elvis branch emits the
            // error.
            registerResponse?.run {
                updateState.emit(
                    UiState.Content(
                        UpdateRequiredResponse(
                            forceUpdate, softUpdate,
                            forceUpdateTitle,
                            softUpdateTitle,
                            forceUpdateBtnUpdate,
                            softUpdateBtnUpdate,
                            alertGeneralBtnCancel
                        )
                    )
                )
            }
                ?: updateState.emit(UiState.Error(Throwable(generalErrorAlert)))
        }
    }
}
