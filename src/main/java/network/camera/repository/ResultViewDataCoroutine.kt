package network.camera.repository

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.camera.data.ResultData
import kotlinx.coroutines.flow.FlowCollector

class ResultViewDataCoroutine(
    private val useCase: ResultViewDataUseCase
) {
    suspend fun invoke (flow: FlowCollector<Result<ResultData>>) {
        flow.emit(
            Result.Success(
                AppDataCache.result
                    ?: ResultData(
                        originalHi = "Original Text: %@",
                        translate = "TRANSLATE",
                        failed = "Face not found, please try again.",
                        analyzing = "Analyzing...",
                        retake = "RETAKE",
                        reveal = "Reveal Your Ethnicity",
                        copied = "Copied!"
                    )
            )
        )
    }
}
