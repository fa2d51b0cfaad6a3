/*
 * Supplies the texts for each onboarding page and the shared onboarding footer as cold flows. Each
 * value comes from AppDataCache when the matching cached entry is non-null, and from built-in
 * English defaults otherwise. Both methods run their lookup with repository.localeDataStore as
 * receiver, but the block never touches the store. Nothing is written back to the cache, and
 * neither method emits an error Result.
 */
package app.repository.onboarding

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.onboarding.data.OnBoardingData
import com.dortevex.lens.ui.onboarding.data.OnBoardingInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnBoardingUseCase(val repository: LocaleRepository) {

    /**
     * Positions 0 to 3 map to onBoarding1 through onBoarding4. Any other value, for example 4 or
     * -1, makes error() throw IllegalStateException inside the flow, so the collector gets that
     * exception instead of a Result.
     */
    fun onFetchOnBoardingDataByPosition(position: Int): Flow<Result<OnBoardingData>> =
        flow {
            var onBoardingData = repository.localeDataStore.run {
                when (position) {
                    0 -> AppDataCache.onBoarding1.run {
                        this ?: OnBoardingData(
                            listOf("Red Ponya", "Red Panda", "Cat Bear", "Ailurus Fulgens"),
                            title = "Object Recognition",
                            description = "Shoot any object and let \nLens identifiy it for you."
                        )
                    }
                    1 -> AppDataCache.onBoarding2.run {
                        this ?: OnBoardingData(
                            listOf(
                                "Queen's Gambit",
                                "Beth Harmon",
                                "Actress",
                                "Anya Taylor-Joy"
                            ),
                            title = "Celebrity Recognition",
                            description = "Shoot any object and let \nLens identifiy it for you."
                        )
                    }
                    2 -> AppDataCache.onBoarding3.run {
                        this ?: OnBoardingData(
                            emptyList(),
                            title = "Text Recognition",
                            description = "Shoot any object and let \nLens identifiy it for you."
                        )
                    }
                    3 -> AppDataCache.onBoarding4.run {
                        this ?: OnBoardingData(
                            emptyList(),
                            title = "Interact With Your Pets",
                            description = "Clic predefined words that\nyou pets may understand you."
                        )
                    }
                    else -> error("wrong position $position")
                }
            }
            // The when is fully evaluated before this emit, so an invalid position fails before
            // anything reaches the collector.
            emit(Result.Success(onBoardingData))
        }

    fun onFetchOnboardingInfoData(): Flow<Result<OnBoardingInfoData>> =
        flow {
            repository.localeDataStore.run {
                // The defaults replace the whole object, never field by field: a cached
                // OnBoardingInfoData is emitted as it is.
                AppDataCache.onBoardingInfo ?: OnBoardingInfoData(
                    buttonTitle = "Next",
                    privacyPolicyText = "Privacy Policy",
                    termsOfServiceText = "Terms of Service",
                    buttonInfoTip = "By clicking continue you will be accepted \nterms of user and privacy policy."
                )
            }.let {
                emit(Result.Success(it)
                )
            }
        }
}
