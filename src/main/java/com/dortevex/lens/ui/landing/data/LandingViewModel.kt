/*
 * Holds the landing screen's state as flows that start in Loading, and decides whether and which
 * ads to preload and show. The init block waits half a second and then launches four imported
 * fetch extensions as sibling coroutines in viewModelScope, so they run at the same time and are
 * cancelled with the ViewModel. The ad methods read the stored config through sharedPref, not the
 * appConfig flow. getPackageIdForType reads the flow and the mutable packageType, which callers
 * set before asking for an id. preloadAds should run before showAds, since a max rewarded ad is
 * shown only when the holder's instance is already ready.
 */
package com.dortevex.lens.ui.landing.data

import app.prefs.getAppConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alert.data.AlertAppDataUseCase
import app.repository.usecase.AppSpecsUseCase
import app.landing.InAppPackagesUseCase
import app.landing.LandingPageRemoteDataUseCase
import app.landing.LandingTextDataUseCase
import app.landing.SubscriptionRepositoryHolder
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import app.core.support.ads.dialog.RewardedAdCallback
import app.core.support.ads.dialog.RewardedAdHolder
import app.prefs.AppPrefs
import app.landing.coroutines.fetchAppSpecs
import app.landing.coroutines.fetchLandingData
import app.landing.coroutines.fetchLandingPackage
import app.landing.coroutines.fetchPackages
import com.applovin.mediation.ads.MaxRewardedAd
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.response.AlertAppData
import com.revenuecat.purchases.Package
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LandingViewModel(
    val landingTextDataUseCase: LandingTextDataUseCase,
    val appSpecsUseCase: AppSpecsUseCase,
    val subscriptionReceiptUseCase: SubscriptionRepositoryHolder,
    val inAppPackageUseCase: InAppPackagesUseCase,
    val landingPageRemoteDataUseCase: LandingPageRemoteDataUseCase,
    val alertAppDataUseCase: AlertAppDataUseCase,
    val sharedPref: AppPrefs,
) : ViewModel() {
    val landingData = MutableStateFlow<UiState<LandingData>>(UiState.Loading)
    val isLoading = MutableStateFlow(false)

    /**
     * Key read by getPackageIdForType; the empty default, or any value not listed there, yields an
     * empty package id.
     */
    var packageType = ""

    val isPurchasing = MutableStateFlow(false)

    val subscriptionResponse =
        MutableStateFlow<UiState<SubscriptionApiResponse>>(UiState.Loading)
    val inAppPackageResponse =
        MutableStateFlow<UiState<InAppPackageResponse>>(UiState.Loading)

    /**
     * This flow has no replay, so values emitted while nothing collects are dropped rather than
     * kept for a later collector.
     */
    val landingPageRemoteData = MutableSharedFlow<UiState<LandingPageRemoteData>>()

    val appConfig = MutableStateFlow<UiState<AppConfigData>>(UiState.Loading)
    val alertAppData = MutableStateFlow<UiState<AlertAppData>>(UiState.Loading)
    /**
     * Exposed as a plain field without a getter, so Java callers read the list directly.
     */
    @JvmField
    val packages = mutableListOf<Package>()


    init {
        viewModelScope.launch {
            // Each fetch runs in its own child coroutine so a slow one does not hold back the
            // others; all of them start only after this delay.
            delay(500)
            viewModelScope.launch { fetchAppSpecs() }

            viewModelScope.launch { fetchLandingData() }

            viewModelScope.launch { fetchPackages() }

            viewModelScope.launch { fetchLandingPackage() }

        }

    }

    /**
     * Ads are allowed only when the RatingPrompt cooldown is ready, no rating prompt is enabled, a
     * stored config exists, the first interstitial or rewarded entry has status true, and
     * RatingPrompt.counter is 0. For example, counter 1 returns false even with both ad types on.
     */
    fun canShowAds(): Boolean {
        if (!RatingPrompt.cooldownReady) return false

        if (RatingPrompt.ratingEnabled) return false

        sharedPref.getAppConfig()?.let { appConfig ->
            val hasAds = appConfig.showAds.mPackage
                ?.find { it.type == "interstitial" }?.status == true
            val hasRewarded = appConfig.showAds.mPackage
                ?.find { it.type == "rewarded" }?.status == true

            return (hasAds || hasRewarded) && RatingPrompt.counter == 0
        }
        return false
    }

    /**
     * Only a Content state with non-null showPackages can produce an id. Loading or other states,
     * an unknown packageType or a missing entry all give an empty string. For example,
     * "main_crown" reads showPackages.camera and "object" reads mObject.
     */
    fun getPackageIdForType(): String {
        when (val state = this.appConfig.value) {
            is UiState.Content -> {
                val showPackages =
                    state.data?.showPackages ?: return ""
                val packageData = when (packageType) {
                    "translation" -> showPackages.translation
                    "object" -> showPackages.mObject
                    "pet_translation" -> showPackages.petTranslation
                    "main" -> showPackages.main
                    "other" -> showPackages.other
                    "pet_translation_result" -> showPackages.petTranslationResult
                    "main_crown" -> showPackages.camera
                    "country" -> showPackages.country
                    "celebrity" -> showPackages.celebrity
                    "pet_translation_mic" -> showPackages.petTranslationMic
                    else -> return ""
                }
                return packageData?.packageId ?: ""
            }

            else -> return ""
        }
    }

    /**
     * A null activity or a missing config skips all loading. The interstitial and rewarded
     * branches are independent, so both load when both types are enabled.
     */
    fun preloadAds(activity: FragmentActivity?) {
        sharedPref.getAppConfig()?.let { appConfig ->
            val hasAds = appConfig.showAds.mPackage
                ?.find { it.type == "interstitial" }?.status == true
            val hasRewarded = appConfig.showAds.mPackage
                ?.find { it.type == "rewarded" }?.status == true
            if (hasAds) {
                val appAds = appConfig.showAds.mPackage
                    ?.find { it.type == "interstitial" }
                appAds?.let {
                    if (activity != null) {
                        InterstitialManager.load(
                            it.unitId,
                            activity,
                            it.sdk,
                            ScreenType.LANDING
                        )
                    }
                }
            }
            if (hasRewarded) {
                val appAds = appConfig.showAds.mPackage
                    ?.find { it.type == "rewarded" }
                appAds?.let { ads ->
                    if (activity != null) {
                        when (ads.sdk) {
                            "max" -> {
                                RewardedAdHolder.adUnitId = ads.unitId
                                // Releases the previous rewarded instance before the holder points
                                // to a new one for this unit id.
                                RewardedAdHolder.rewardedAd?.destroy()
                                RewardedAdHolder.rewardedAd =
                                    MaxRewardedAd.getInstance(ads.unitId, activity)
                                // The listener is attached before loadAd so load events reach the
                                // callback.
                                RewardedAdHolder.rewardedAd?.setListener(RewardedAdCallback(activity))
                                RewardedAdHolder.rewardedAd?.loadAd()
                            }

                            // AdMob rewarded ads are not preloaded
                            "admob" -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * With both types enabled, the interstitial is requested first and the rewarded ad may follow.
     */
    fun showAds(activity: FragmentActivity?) {
        sharedPref.getAppConfig()?.let { appConfig ->
            val hasAds = appConfig.showAds.mPackage
                ?.find { it.type == "interstitial" }?.status == true
            val hasRewarded = appConfig.showAds.mPackage
                ?.find { it.type == "rewarded" }?.status == true
            if (hasAds) {
                val appAds = appConfig.showAds.mPackage?.find { it.type == "interstitial" }

                if (appAds?.sdk != null) activity?.let {
                    // Flushes queued fragment transactions so the fragment manager is settled
                    // before the interstitial is presented.
                    it.supportFragmentManager.executePendingTransactions()
                    InterstitialManager.show(
                        appAds.sdk,
                        ScreenType.LANDING,
                        it
                    )
                }
            }
            if (hasRewarded) {
                val appAds = appConfig.showAds.mPackage?.find { it.type == "rewarded" }
                if (appAds?.sdk != null) activity?.let {
                    // Only max rewarded ads are shown here; an ad that is still loading or was
                    // never preloaded is skipped without notice.
                    if (appAds.sdk == "max") {
                        val rewardedAd = RewardedAdHolder.rewardedAd
                        if (rewardedAd != null && rewardedAd.isReady) {
                            rewardedAd.showAd()
                        }
                    }
                }
            }
        }
    }

}
