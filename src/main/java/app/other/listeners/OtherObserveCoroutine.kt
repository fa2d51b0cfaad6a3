/*
 * Keeps the other screen's views in step with three flows. The view model's state fills five text
 * views, banner events load or remove the banner, and rating visibility shows the Subscribe row.
 * invoke suspends inside repeatOnLifecycle, so the caller's coroutine stays busy until the
 * activity is destroyed. Each entry into CREATED launches one collector coroutine per flow in the
 * block's scope. That block runs on the main dispatcher, which is what lets the collectors touch
 * the binding's views directly.
 */
package app.other.listeners

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.ads.interstitial.InterstitialManager
import ads.banner.AdNetwork
import ads.banner.BannerLoader
import com.dortevex.lens.ui.other.OtherActivity
import com.dortevex.lens.ui.other.data.OtherData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Observes the screen's flows for as long as the activity is at least CREATED.
internal class OtherObserveCoroutine(private val activity: OtherActivity) {
    suspend operator fun invoke() {
        val onObserveCollector = OnObserveCollector(activity)
        // Each time the activity reaches CREATED, start runs in a fresh scope; leaving that state
        // cancels all three collectors together, and the collector object is reused across
        // restarts.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            onObserveCollector.start(this)
        }
    }

    /**
     * Builds and launches the three collectors. It is handed a fresh scope on each lifecycle
     * entry.
     */
    private class OnObserveCollector(private val activity: OtherActivity) {
        fun start(scope: CoroutineScope) {
            // New collector objects are built on every start, so nothing from a cancelled run is
            // carried into the next one.
            val stateCollector = OtherDataEmitter(activity)
            // collect suspends until its flow ends, so each flow gets its own coroutine and none
            // blocks the others.
            scope.launch {
                val stateFlow = activity.viewModel.state
                stateFlow.collect(stateCollector)
            }
            val bannerCollector = BannerEmitter(activity)
            scope.launch {
                InterstitialManager.bannerEventsB.collect(bannerCollector)
            }
            val ratingCollector = SubscribeEmitter(activity)
            scope.launch {
                RatingPrompt.ratingVisible.collect(ratingCollector)
            }
        }

        /**
         * Maps the five OtherData strings onto five text views one-to-one. Every Content value
         * overwrites all five at once.
         */
        private class OtherDataEmitter(private val activity: OtherActivity) : FlowCollector<UiState<OtherData>> {
            override suspend fun emit(value: UiState<OtherData>) {
                // Non-Content states leave the previously set texts unchanged.
                if (value is UiState.Content<*>) {
                    // Throws ClassCastException if Content carries anything other than OtherData.
                    val data = value.data as OtherData
                    activity.binding.Subscribe.setText(data.subsNow)
                    activity.binding.Contact.setText(data.contactUs)
                    activity.binding.Privacy.setText(data.privacyPolicy)
                    activity.binding.Terms.setText(data.termsOfService)
                    activity.binding.AboutSubs.setText(data.aboutSubs)
                }
            }
        }

        /**
         * Reacts to two banner events only. Any other AdNetwork value is dropped without touching
         * the banner container.
         */
        private class BannerEmitter(private val activity: OtherActivity) : FlowCollector<AdNetwork> {
            override suspend fun emit(value: AdNetwork) {
                if (value is AdNetwork.Other) {
                    val applicationContext = activity.applicationContext
                    val frameLayout = activity.binding.OtherBanner
                    val viewModel = activity.viewModel
                    // With rating enabled the loader gets a null config.
                    val config = if (!RatingPrompt.ratingEnabled) viewModel.appConfig else null
                    BannerLoader.loadBanner(applicationContext, frameLayout, config)
                } else if (value is AdNetwork.Disabled) {
                    val frameLayout = activity.binding.OtherBanner
                    // The container is emptied and then hidden with GONE, so the space it took in
                    // the layout is freed as well.
                    frameLayout.removeAllViews()
                    frameLayout.setVisibility(View.GONE)
                }
            }
        }

        /**
         * RatingPrompt.ratingEnabled is read at emission time. A change to that flag alone updates
         * nothing until the next true value arrives.
         */
        private class SubscribeEmitter(private val activity: OtherActivity) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A false emission changes nothing, so visibility from an earlier true value
                // stays.
                if (value) {
                    val subscribe = activity.binding.Subscribe
                    // Subscribe and its separator follow the same flag, so both are shown or
                    // hidden together.
                    subscribe.setVisibility(if (!RatingPrompt.ratingEnabled) View.VISIBLE else View.GONE)
                    val subscribeSeperator = activity.binding.SubscribeSeperator
                    subscribeSeperator.setVisibility(if (RatingPrompt.ratingEnabled) View.GONE else View.VISIBLE)
                }
            }
        }
    }
}
