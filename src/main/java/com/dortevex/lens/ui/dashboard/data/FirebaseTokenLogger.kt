package com.dortevex.lens.ui.dashboard.data

import app.core.support.Result
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Each Firebase token result is only passed, prefixed, to Timber.d and is not otherwise handled.
 */
class FirebaseTokenLogger : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        Timber.d("NOTIFICATION FIREBASE TOKEN $value")
    }
}
