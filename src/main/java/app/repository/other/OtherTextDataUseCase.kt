/*
 * Produces a cold flow that reads AppDataCache.other on each collection and emits exactly one
 * Success. That Success holds the cached object, or built-in English defaults when the cache is
 * null.
 */
package app.repository.other

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.other.data.OtherData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OtherTextDataUseCase(val repository: OtherLocalRepository) {

    fun onFetchOtherData(): Flow<Result<OtherData>> =
        flow {
            repository.localDataSource.run {
                AppDataCache.other ?: OtherData(
                    subsNow = "Subscribe Now!",
                    contactUs = "Contact Us",
                    privacyPolicy = "Privacy Policy",
                    termsOfService = "Terms of Service",
                    aboutSubs = "About Subscriptions",
                    title = "Other"
                )
            }.run {
                // Inside this second run, this is the chosen OtherData, not the data source, and
                // emit wraps it in a Success.
                emit(
                    Result.Success(
                        this
                    )
                )
            }

        }
}
