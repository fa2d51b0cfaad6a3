/*
 * Emits one Result.Success with the cached result texts, or with built-in English defaults when
 * AppDataCache.result is null.
 */
package network.camera.repository

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.ResultData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implements the suspend function type, so an instance can be invoked as a function that takes the
 * collector.
 */
class ResultViewDataCoroutine(
    private val useCase: ResultViewDataUseCase
) : suspend (FlowCollector<Result<ResultData>>) -> Unit {
    override suspend fun invoke (flow: FlowCollector<Result<ResultData>>) {
        // No Loading value is emitted, so the collector gets a single success. The default
        // translateOriginalText keeps its %@ placeholder as written.
        flow.emit(
            Result.Success(
                AppDataCache.result
                    ?: ResultData(
                        translateOriginalText = "Original Text: %@",
                        translateTitle = "TRANSLATE",
                        nationNoFace = "Face not found, please try again.",
                        nationAnalyzing = "Analyzing...",
                        nationRetake = "RETAKE",
                        nationTitle = "Reveal Your Ethnicity",
                        copied = "Copied!"
                    )
            )
        )
    }
}
