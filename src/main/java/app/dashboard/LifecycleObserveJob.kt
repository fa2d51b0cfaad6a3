/*
 * Binds the dashboard activity's views to its view model and to app-wide ad and rating flows.
 * Calling observe launches eight sibling coroutines inside repeatOnLifecycle, and each one
 * collects a single flow and writes into the shared activity binding. With the CREATED state the
 * block runs from creation until the activity is destroyed, so observe suspends for that whole
 * span and must be called from a coroutine scope tied to the activity. The button list needs two
 * flows: it is built only when an app config arrives while dashboardState already holds content.
 */
package app.dashboard

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ads.banner.AdNetwork
import ads.banner.BannerLoader
import app.ads.interstitial.InterstitialManager
import app.ads.interstitial.ScreenType
import app.core.extensions.commitFragment
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.landing.LandingFragment
import com.bumptech.glide.Glide
import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.ui.dashboard.DashboardButtonData
import com.dortevex.lens.ui.dashboard.MainActivity
import com.dortevex.lens.ui.dashboard.data.DashboardData
import com.optimum.easylens.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LifecycleObserveJob(private val activity: MainActivity) {
    // Starts every dashboard collector while the activity is at least CREATED.
    suspend fun observe() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                activity.viewModel.triggerFlow.collect {
                    // Each trigger emission reloads both images, and the 100 ms delay staggers the
                    // background load ahead of the hamburger icon load.
                    Glide.with(activity.binding.DashboardBackground).load(R.drawable.bg_dashboard)
                        .into(activity.binding.DashboardBackground)

                    delay(100)

                    Glide.with(activity.binding.DashboardHamburger).load(R.drawable.ic_hamburger)
                        .into(activity.binding.DashboardHamburger)
                }
            }

            launch {
                activity.viewModel.dashboardState.collect {
                    // Other states such as loading leave the title as it was; the cast is
                    // unchecked because the generic type is erased, so Content here is assumed to
                    // carry DashboardData.
                    if (it is UiState.Content<*>)
                        activity.binding.Title.text =
                            (it as UiState.Content<DashboardData>).data.title
                }
            }

            launch {
                activity.viewModel.landingFlow.collect {
                    if (it is UiState.ShowLanding<*>)
                        // The landing fragment is committed only while the back stack is empty, so
                        // a later ShowLanding emission is ignored once any entry is on it; source
                        // must be a String or the cast throws.
                        if (activity.supportFragmentManager.backStackEntryCount == 0) {
                            val landingFragment = LandingFragment.newInstance(true, it.source as String)
                            activity.commitFragment(
                                landingFragment,
                                activity.binding.DashboardContainer.id,
                                "FragmentLanding"
                            )
                        }
                }
            }

            launch {
                InterstitialManager.bannerEventsA.collect {
                    // For Main, the view model's banner is passed only while rating is disabled
                    // and null otherwise; Disabled clears the banner container, and any other
                    // network value is ignored.
                    if (it is AdNetwork.Main)
                        BannerLoader.loadBanner(
                            activity.applicationContext,
                            activity.binding.DashboardBanner,
                            if (!RatingPrompt.ratingEnabled) activity.viewModel.banner else null
                        )
                    else if (it is AdNetwork.Disabled)
                        activity.binding.DashboardBanner.removeAllViews()
                }
            }

            launch {
                RatingPrompt.ratingVisible.collect {
                    // Only true emissions change anything, and a false emission leaves the view as
                    // it was; the visibleFlow collector below writes the same view, so the latest
                    // emission from either flow wins.
                    if (it) activity.binding.DashboardPremium.visibility =
                        if (!RatingPrompt.ratingEnabled) View.VISIBLE
                        else View.GONE
                }
            }

            launch {
                activity.viewModel.appConfigFlow.collect {
                    if (it is UiState.Content<AppConfigData>) {
                        // A config that arrives before dashboard content is dropped and is not
                        // rebuilt when the content arrives later.
                        if (activity.viewModel.dashboardState.value is UiState.Content<*>) {
                            val data =
                                (activity.viewModel.dashboardState.value as UiState.Content<DashboardData>).data
                            activity.activeServiceList = it.data.appSpec.cameraTypeList
                            // Tokens are not trimmed, so they must match exactly: "text,voice"
                            // yields two buttons, with third arguments 1 and 4 in that order,
                            // while "text, voice" yields only the text button. Unknown tokens are
                            // skipped, duplicates give duplicate buttons, and an empty string
                            // gives no buttons.
                            val activeList = it.data.appSpec.cameraTypeList.split(",")
                            val list: ArrayList<DashboardButtonData> = ArrayList()

                            activeList.forEach { item ->
                                when (item) {
                                    "text" -> list.add(
                                        DashboardButtonData(
                                            data.translationText,
                                            data.translationSubText,
                                            1,
                                            R.drawable.img_dashboard_translation
                                        )
                                    )

                                    "object" -> list.add(
                                        DashboardButtonData(
                                            data.objectText,
                                            data.objectSubText,
                                            2,
                                            R.drawable.img_dashboard_object
                                        )
                                    )

                                    "nation" -> list.add(
                                        DashboardButtonData(
                                            data.ethnicityText,
                                            data.ethnicitySubText,
                                            3,
                                            R.drawable.img_dashboard_ethnicity
                                        )
                                    )

                                    "voice" -> list.add(
                                        DashboardButtonData(
                                            data.obnoLixText,
                                            data.obnoLixSubText,
                                            4,
                                            R.drawable.img_dashboard_voice
                                        )
                                    )

                                    "celebrity" -> list.add(
                                        DashboardButtonData(
                                            data.celebrityText,
                                            data.celebritySubText,
                                            0,
                                            R.drawable.img_dashboard_celebrity
                                        )
                                    )
                                }
                            }

                            // Each config emission builds a fresh adapter that replaces the
                            // previous list, and the whole button view fades in from fully
                            // transparent to opaque over 450 ms.
                            val adapter = DashboardButtonAdapter(list)
                            adapter.onItemClick = TabSelectListener(activity)

                            val anim = AlphaAnimation(0.0f, 1.0f)
                            anim.duration = 450
                            with(activity.binding.DashboardButtons) {
                                this.adapter = adapter
                                this.startAnimation(anim)
                            }
                        }
                    }
                }
            }

            launch {
                activity.viewModel.messageFlow.collect {
                    // An interstitial is considered only when the message is hidden while the
                    // activity is resumed, and only if a stored app config exists.
                    if (it is UiState.Hidden && activity.isResumed) {
                        activity.viewModel.sharedPref.appConfig?.run {
                            // The first main entry of type "interstitial" decides this; a missing
                            // entry or a null status counts as disabled.
                            val interstitialAdEnabled = showAds.main
                                ?.find { it.type == "interstitial" }
                                ?.status ?: false

                            if (interstitialAdEnabled)
                                // The same first matching entry also supplies the sdk, and nothing
                                // is shown when its sdk is null.
                                showAds.main?.find { it.type == "interstitial" }?.sdk?.let { sdk ->
                                    InterstitialManager.show(sdk, ScreenType.MAIN, activity)
                                }
                        }
                    }
                }
            }

            launch {
                activity.viewModel.visibleFlow.collect {
                    // Unlike the rating collector, every emission is applied here, so false hides
                    // the premium view.
                    activity.binding.DashboardPremium.visibility =
                        if (it) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
