/*
 * Requests app configuration using the current adjust flag, then collects the use case's response
 * flow into the camera view model. Each successful result is stored as appConfig and decides
 * whether the premium offer is shown.
 */
package app.camera.capture

import app.core.support.RatingPrompt
import app.core.support.Result
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.ui.camera.data.CameraViewModel
import kotlinx.coroutines.flow.FlowCollector

class FetchAppSpecsJob(
    private val model: CameraViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {

        val appSpecsUseCase = model.appSpecsUseCase

        // Collection below starts only after this call returns.
        appSpecsUseCase.onFetchAppSpecs(
            request = AppConfigRequest(isAdjust = RatingPrompt.adjustActive)
        )

        appSpecsUseCase.responseFlow.collect(
            AppSpecsCollector(model)
        )
    }

    private class AppSpecsCollector(
        private val model: CameraViewModel
    ) : FlowCollector<Result<AppConfigData>> {

        override suspend fun emit(value: Result<AppConfigData>) {

            // Failures are ignored, so appConfig and isPremiumVisible keep their previous values.
            if (value is Result.Success) {

                model.appConfig = value.value

                // True only when the camera package status is exactly true and rating is off; a
                // null config, showPackages or camera gives false through the == true check.
                val status = value.value?.showPackages?.camera?.status == true
                        && !RatingPrompt.ratingEnabled

                model.isPremiumVisible.emit(status)
            }
        }
    }
}
