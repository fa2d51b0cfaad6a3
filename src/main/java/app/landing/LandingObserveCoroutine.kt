/*
 * Binds the landing fragment's views to its view model: while the fragment is resumed, six
 * collectors run side by side, and each one applies one view-model flow to the screen or reacts to
 * it. Texts come from landingData. Colors, background, animation and title size come from
 * landingPageRemoteData, matched against the app config's showPackages. The price line comes from
 * inAppPackageResponse filled into the landing text template. A successful subscription updates
 * RatingPrompt flags, notifies the ad removal and leaves the screen, while errors show an alert
 * built from the first alertAppData value. The collectors share the bound views and fragment
 * fields such as textSize, fromMain and dataLoaded, and several of them read snapshots that other
 * flows write.
 */
package app.landing

import app.landing.coroutines.notifyRemoveAds
import app.landing.coroutines.setAnimationStatus
import app.obnolix.data.SetResultValueCoroutine

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity
import com.optimum.easylens.R
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.core.support.showAlertDialog
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Suspends until the fragment's lifecycle is destroyed, because repeatOnLifecycle returns only
 * then, so the caller's coroutine stays busy for the whole life of the fragment.
 */
internal suspend fun observeLanding(fragment: LandingFragment) {

    // Each time the fragment reaches RESUMED this block runs again and starts all six collectors.
    // When the fragment drops below RESUMED, for example on pause, they are all cancelled, so no
    // view is touched while it is paused.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {

        launch {
            // Only Content states update the texts; any other state leaves the texts already shown
            // in place.
            fragment.viewModel.landingData.collect { state ->
                if (state is UiState.Content) {
                    fragment.binding.noAds.text = state.data.restore
                    fragment.binding.freeTrial.text = state.data.freeTrial
                    fragment.binding.restore.text = state.data.noAds
                    // The same RatingPrompt.adjustDeepLinkActive flag picks the Adjust variant in the
                    // inAppPackageResponse collector, so both places show the same template.
                    fragment.binding.subscribeDescription.text =
                        if (RatingPrompt.adjustDeepLinkActive) state.data.subsInfoAdjust else state.data.subsInfo
                    fragment.binding.subscribeNowText.text =
                        if (RatingPrompt.adjustDeepLinkActive) state.data.buttonTextAdjust else state.data.buttonText
                    fragment.binding.continueWithLimited.text = state.data.without
                }
            }
        }

        launch {
            fragment.viewModel.isLoading.collect { isLoading ->
                fragment.fromMain = isLoading
                // The empty check depends on the landingData collector having already written
                // continueWithLimited's text. While that text is empty, the close button is
                // toggled; once it is set, the limited-access view is toggled instead, and the
                // other view keeps whatever visibility it had.
                if (
                    fragment.binding.continueWithLimited.text.isNullOrEmpty()
                ) {
                    fragment.binding.closeButton.visibility =
                        if (isLoading) View.VISIBLE else View.INVISIBLE
                } else {
                    fragment.binding.continueWithLimited.visibility =
                        if (isLoading) View.VISIBLE else View.INVISIBLE
                }
            }
        }

        launch {
            fragment.viewModel.isPurchasing.collect { isPurchasing ->
                if (isPurchasing) {
                    // Removing before posting keeps a single pending dismissRunnable, and each
                    // true value restarts the one-second delay. For example, true at 0 ms and
                    // again at 600 ms dismisses at 1600 ms. A false value posts nothing and leaves
                    // an already pending runnable in place.
                    fragment.handler.removeCallbacks(fragment.dismissRunnable)
                    fragment.handler.postDelayed(
                        fragment.dismissRunnable,
                        1000L
                    )
                }
            }
        }

        launch {
            fragment.viewModel.subscriptionResponse.collect { state ->
                when (state) {
                    is UiState.Content -> {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        Adjust.trackEvent(event)
                        // paused copies whether the trial was already used, while ratingEnabled is
                        // switched on for every successful subscription.
                        RatingPrompt.paused = state.data.isTrialUsed
                        RatingPrompt.ratingEnabled = true
                        // This runs in the activity's scope, so it is not cancelled when
                        // onBackPressed below takes the fragment and its view model off screen.
                        fragment.requireActivity().lifecycleScope.launch {
                            fragment.viewModel.notifyRemoveAds()
                        }

                        // Only when the purchase was started from the pet translator result page
                        if (fragment.requireActivity() is ObnoLixActivity && fragment.viewModel.packageType == "pet_translation_result") {

                            val viewModel = (fragment.requireActivity() as ObnoLixActivity).viewModel
                            viewModel.viewModelScope.launch {
                                SetResultValueCoroutine(viewModel).execute()
                            }
                        }
                        // dataLoaded is cleared, and the back press comes last, after every job
                        // that needs the activity or its view model has been launched.
                        fragment.dataLoaded = false
                        fragment.requireActivity().onBackPressed()

                    }

                    is UiState.Error -> {
                        // take(1) suspends this collector until alertAppData emits once, and later
                        // subscriptionResponse values wait until then. Only a Content alert state
                        // shows the dialog, and the exception's localized message is used unless
                        // it is null, in which case generalErrorAlert is shown. No callback is
                        // passed, so the screen stays open.
                        fragment.viewModel.alertAppData.take(1).collect { alertState ->
                            when (alertState) {
                                is UiState.Content -> {
                                    showAlertDialog(
                                        fragment.requireActivity(),
                                        state.exception.localizedMessage
                                            ?: alertState.data.generalErrorAlert,
                                        alertState.data.btnOk,
                                        null
                                    )
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        launch {
            fragment.viewModel.landingPageRemoteData.collect { state ->
                when (state) {
                    is UiState.Content -> {

                        // appConfig is read as a snapshot. If it is not Content yet, prf and
                        // packageLandingType are null, and this emission styles nothing.
                        val appConfigData =
                            (fragment.viewModel.appConfig.value as? UiState.Content)?.data
                        val prf = appConfigData?.showPackages

                        // packageType selects the showPackages entry, with main_crown mapping to
                        // the camera entry. An unknown type yields null, and orEmpty then turns
                        // landingType into an empty string.
                        val packageLandingType = when (fragment.viewModel.packageType) {
                            "main" -> prf?.main
                            "object" -> prf?.mObject
                            "translation" -> prf?.translation
                            "pet_translation" -> prf?.petTranslation
                            "pet_translation_result" -> prf?.petTranslationResult
                            "pet_translation_mic" -> prf?.petTranslationMic
                            "main_crown" -> prf?.camera
                            "country" -> prf?.country
                            "celebrity" -> prf?.celebrity
                            "other" -> prf?.other
                            else -> null
                        }

                        val landingType = packageLandingType?.landingType.orEmpty()
                        // find returns the first item with that type, so later items with the same
                        // type are ignored. With no match, nothing on the screen is restyled.
                        val filteredItem = state.data.packageList.find { item ->
                            item.type == landingType
                        }

                        // Glide loads the remote background into backgroundImage and falls back to
                        // the bundled img_landing_background if loading fails.
                        filteredItem?.let { data ->
                            Glide.with(fragment.requireContext())
                                .load(data.backgroundImage)
                                .error(R.drawable.img_landing_background)
                                .centerCrop()
                                .into(fragment.binding.backgroundImage)


                            val backgroundColor = data.buttonBackgroundColor
                            val textColor = data.buttonTextColor
                            val backgroundTextColor = data.backgroundTextColor
                            // Color.rgb builds fully opaque colors from the three components, so
                            // any alpha in the remote colors is dropped. buttonTextColor tints
                            // both the button text and the right icon, and backgroundTextColor
                            // colors the four labels below.
                            fragment.binding.subscribeNow.backgroundTintList =
                                ColorStateList.valueOf(
                                    Color.rgb(
                                        backgroundColor.red,
                                        backgroundColor.green,
                                        backgroundColor.blue
                                    )
                                )
                            fragment.binding.subscribeNowText.setTextColor(
                                Color.rgb(
                                    textColor.red,
                                    textColor.green,
                                    textColor.blue
                                )
                            )
                            fragment.binding.subsRightIcon.setColorFilter(
                                Color.rgb(
                                    textColor.red,
                                    textColor.green,
                                    textColor.blue
                                )
                            )
                            // The subscribe button is made visible here, only after a matching
                            // item has styled it.
                            fragment.binding.subscribeNow.visibility = View.VISIBLE
                            fragment.binding.freeTrial.setTextColor(
                                Color.rgb(
                                    backgroundTextColor.red,
                                    backgroundTextColor.green,
                                    backgroundTextColor.blue
                                )
                            )
                            fragment.binding.restore.setTextColor(
                                Color.rgb(
                                    backgroundTextColor.red,
                                    backgroundTextColor.green,
                                    backgroundTextColor.blue
                                )
                            )
                            fragment.binding.subscribeDescription.setTextColor(
                                Color.rgb(
                                    backgroundTextColor.red,
                                    backgroundTextColor.green,
                                    backgroundTextColor.blue
                                )
                            )
                            fragment.binding.noAds.setTextColor(
                                Color.rgb(
                                    backgroundTextColor.red,
                                    backgroundTextColor.green,
                                    backgroundTextColor.blue
                                )
                            )

                            // setAnimationStatus runs in the view model's scope, so it is not
                            // cancelled along with this collector on pause.
                            fragment.viewModel.viewModelScope.launch {
                                fragment.viewModel.setAnimationStatus(data.animation)
                            }

                            // textSize is stored on the fragment so that the inAppPackageResponse
                            // collector can apply it again after it changes the description.
                            fragment.textSize = data.size
                            fragment.setTitleTextSize(fragment.textSize)

                        }


                    }

                    is UiState.Error -> {
                        // Same alert lookup as for subscription errors, except that the dialog's
                        // button callback leaves the screen through onBackPressed.
                        fragment.viewModel.alertAppData.take(1).collect { alertState ->
                            when (alertState) {
                                is UiState.Content -> {
                                    showAlertDialog(
                                        fragment.requireActivity(),
                                        state.exception.localizedMessage
                                            ?: alertState.data.generalErrorAlert,
                                        alertState.data.btnOk
                                    ) {
                                        fragment.requireActivity().onBackPressed()
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        launch {
            fragment.viewModel.inAppPackageResponse.collect { state ->
                if (state is UiState.Content) {

                    // Get landing data from the current state
                    val landingData = (fragment.viewModel.landingData.value as? UiState.Content)?.data

                    // landingData is read as a snapshot: if it is not Content yet, this emission
                    // fills nothing, and nothing here runs again when landingData arrives later. A
                    // later landingData emission also writes the raw template back over the filled
                    // text.
                    landingData?.let { landingData ->
                        val packageId = fragment.viewModel.getPackageIdForType()
                        // The RatingPrompt.adjustDeepLinkActive check must match the one used in the
                        // landingData collector.
                        val landingDataSet = if (RatingPrompt.adjustDeepLinkActive)
                            landingData.subsInfoAdjust
                        else landingData.subsInfo
                        // The package whose id equals getPackageIdForType() supplies period and
                        // price. With no list or no matching id, the description is left
                        // unchanged.
                        val inAppPackages = (fragment.viewModel.inAppPackageResponse.value as? UiState.Content)?.data

                        inAppPackages?.let { inAppPackageResponse ->
                            val list = inAppPackageResponse.list
                            val filtered = list?.find { iap ->
                                iap.id == packageId
                            }

                            filtered?.let {

                                // replace swaps every occurrence literally. For example, the
                                // template "@price per @period" with price "4.99" and period
                                // "week" becomes "4.99 per week". Because @period is replaced
                                // first, any "@price" inside the period value is replaced as well.
                                val modifiedString =
                                    landingDataSet.replace("@period", it.period)
                                        .replace(
                                            "@price",
                                            it.price
                                        )
                                fragment.binding.subscribeDescription.text =
                                    modifiedString

                                fragment.binding.subscribeDescription.visibility =
                                    View.VISIBLE

                                val offeredPriceImp = it.price
                                // The title size is applied again from the stored textSize. If
                                // landingPageRemoteData has not matched an item yet, this is
                                // whatever value the fragment started with.
                                fragment.setTitleTextSize(fragment.textSize)

                            }
                        }
                    }

                } else if (state is UiState.Error) {
                    // Same alert lookup as above. Confirming the dialog leaves the screen through
                    // onBackPressed.
                    fragment.viewModel.alertAppData.take(1).collect { alertState ->
                        when (alertState) {
                            is UiState.Content -> {
                                showAlertDialog(
                                    fragment.requireActivity(),
                                    state.exception.localizedMessage
                                        ?: alertState.data.generalErrorAlert,
                                    alertState.data.btnOk
                                ) {
                                    fragment.requireActivity().onBackPressed()

                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }


    }


}
