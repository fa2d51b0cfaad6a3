package app.adjust.config

import app.core.support.RatingPrompt
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import com.dortevex.lens.LensApplication
import com.dortevex.lens.ui.dashboard.data.AdjustRequest
import com.dortevex.lens.ui.dashboard.data.AdjustRequestParams

/**
 * Sends the Adjust request to the backend and collects the response with [AdjustResponseCollector].
 */
suspend fun postAdjustCoroutine(request: AdjustRequestParams, application: LensApplication){
    // The first argument is an empty string and RatingPrompt.advertisingId fills both of the next
    // two slots.
    val params = AdjustRequest("", RatingPrompt.advertisingId, RatingPrompt.advertisingId, request)
    Timber.d("TAG_TRACK: onPostAdjust request:$params")
    // collect suspends until the flow completes, and every emission goes through
    // AdjustResponseCollector.
    application.adjustUseCase.onPostAdjust(params)
        .collect(AdjustResponseCollector(application))
    }

/** The post as a coroutine block, for Java callers that launch it. */
fun postAdjustBlock(request: AdjustRequestParams, application: LensApplication): suspend CoroutineScope.() -> Unit =
    { postAdjustCoroutine(request, application) }
