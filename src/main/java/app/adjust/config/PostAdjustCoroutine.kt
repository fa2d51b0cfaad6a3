package app.adjust.config

import app.core.support.RatingPrompt
import com.dortevex.lens.LensApplication
import com.dortevex.lens.ui.dashboard.data.AdjustRequest
import com.dortevex.lens.ui.dashboard.data.AdjustRequestParams

/**
 * Sends the Adjust request to the backend and collects the response with [AdjustResponseCollector].
 */
suspend fun postAdjustCoroutine(request: AdjustRequestParams, application: LensApplication){
    // The first argument is an empty string and RatingPrompt.numericCode fills both of the next
    // two slots.
    val params = AdjustRequest("", RatingPrompt.numericCode, RatingPrompt.numericCode, request)
    TAGv("TAG_TRACK: onPostAdjust request:$params")
    // collect suspends until the flow completes, and every emission goes through
    // AdjustResponseCollector.
    application.adjustUseCase.onFetchAdjustConfig(params)
        .collect(AdjustResponseCollector(application))
    }
