/*
 * Binds the camera screen's views to the view model's flows. One extension function on
 * CameraActivity starts a coroutine in the activity's lifecycleScope, which runs one child
 * collector per flow or channel. The three result flows (celebrity, translation, ethnicity) share
 * a pattern. Loading hides and resets the matching bottom sheet; Empty shows its loading panel and
 * expands it; Content fills the panel, expands it, calls decrementPackageLimit and logs an
 * analytics event; Error passes the message to setError. All collectors share the activity's
 * binding, its bottom-sheet behaviors and its languages list, so what one collector writes can be
 * read by another.
 */
package app.camera

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortevex.lens.network.model.response.AlertAppData
import com.dortevex.lens.ui.camera.CameraActivity
import com.dortevex.lens.ui.camera.data.Ethnicity
import com.dortevex.lens.ui.camera.data.EthnicityResponse
import com.dortevex.lens.ui.camera.data.ResultData
import com.dortevex.lens.ui.camera.data.TextDetectionResponse
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import com.dortevex.lens.ui.camera.data.WebDetectorTranslatedData
import com.dortevex.lens.ui.languages.LanguageResponse
import com.dortevex.lens.widget.ResultView
import com.optimum.easylens.R
import ads.banner.BannerLoader
import app.core.support.AnalyticsLogger
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.core.extensions.commitFragment
import app.core.support.showAlertDialog
import app.landing.LandingFragment
import app.ui.decoration.SpacingItemDecoration
import kotlinx.coroutines.launch
import java.util.Locale

    /**
     * Each call launches a complete new set of collectors, so calling it twice on the same
     * activity makes every view update run twice per emission.
     */
    fun CameraActivity.onObserve() {
        lifecycleScope.launch {
            // The block runs while the lifecycle is at least CREATED and is cancelled when the
            // activity is destroyed, so collectors keep updating views while the activity is
            // stopped in the background.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collect suspends until its flow completes, so each collector needs its own child
                // coroutine; otherwise the first collect would block every later one.
                launch {
                    // INVISIBLE rather than GONE keeps the overlay's layout space, so showing and
                    // hiding it does not shift neighbouring views.
                    viewModel.loadingState.collect { isLoading ->
                        binding.CameraOverlayView.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                    }
                }

                launch {
                    // This collector and the loadingState collector both write the overlay's
                    // visibility, and the last emission wins. Example: loadingState emits true
                    // (overlay shown), then isInitialized emits false, so the overlay is hidden
                    // even though loading is still true.
                    viewModel.isInitialized.collect { isInitialized ->
                        binding.CameraOverlayView.visibility =
                            if (isInitialized && viewModel.loadingState.value) View.VISIBLE else View.INVISIBLE
                        // The bottom controls follow initialization alone, independent of the
                        // loading state.
                        binding.BottomViews.isVisible = isInitialized
                    }
                }

                launch {
                    // Handles the result sheet for web detection results, built from the related
                    // texts of a WebDetectorResponse.
                    viewModel.celebrityResultFlow.collect { state ->
                        when (state) {
                            is UiState.Loading -> {
                                // Resetting selectedPosition to 0 matches the flag set at index 0
                                // in the new related list, so the first entry shows as selected
                                // once content arrives.
                                resultViewBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                                binding.ResultView.relatedAdapter.selectedPosition = 0
                                // Setting the loading frame to GONE here also lets the guard in
                                // the Empty branch pass on the next Empty emission.
                                binding.ResultView.loadingFrame.visibility = View.GONE
                                binding.ResultView.contentLayout.visibility = View.INVISIBLE
                            }
                            is UiState.Empty -> {
                                // The guard skips setup while the loading frame is already
                                // visible, so repeated Empty emissions do not re-run the toolbar
                                // changes or re-expand the sheet.
                                if (!(binding.ResultView.loadingFrame.isVisible)) {
                                    setFlashButtonSelected(true)
                                    setPremiumVisible(true)
                                    setLanguageContainerVisible(false)
                                    // The current selectedPackageType value is read at this
                                    // moment, not observed, so a later change in package type does
                                    // not affect this loading panel.
                                    binding.ResultView.setLoadingState(true, viewModel.selectedPackageType.value)
                                    resultViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            is UiState.Content -> {
                                // Loading mode is turned off before the content is filled in. This
                                // happens even when relatedTexts is null and nothing else is
                                // shown.
                                binding.ResultView.setLoadingState(
                                    false,
                                    viewModel.selectedPackageType.value
                                )
                                (state.data as WebDetectorResponse).relatedTexts?.let { relatedTexts ->
                                    val relatedData: List<ResultView.ResultRelatedData> =
                                        relatedTexts.mapIndexed { index, text ->
                                            text as WebDetectorTranslatedData
                                            // Each element must be a WebDetectorTranslatedData or
                                            // the cast throws ClassCastException and ends this
                                            // collector. Null texts become empty strings. Only
                                            // index 0 is flagged, so three texts give flags true,
                                            // false, false.
                                            ResultView.ResultRelatedData(
                                                text.sourceText.orEmpty(),
                                                text.resultText.orEmpty(),
                                                index == 0
                                            )
                                        }

                                    // Extract target texts from relatedTexts
                                    val targetTexts = relatedTexts.map { text ->
                                        (text as WebDetectorTranslatedData).resultText
                                    }

                                    val resultView = binding.ResultView
                                    // The banner ad is fetched once per Content emission and
                                    // passed to BannerLoader below.
                                    val bannerAd = viewModel.getBannerAd()
                                    // Show the first related entry and pass it to the selection listener
                                    if (relatedData.isNotEmpty()) {
                                        // The header shows the first entry, matching the entry
                                        // flagged as selected in the adapter.
                                        resultView.sourceText.text = relatedData[0].source
                                        resultView.targetText.text = relatedData[0].target
                                        // Calling the listener by hand runs the same code as a
                                        // user tap on the first entry. listener is nullable, so
                                        // nothing runs when it is unset.
                                        resultView.relatedAdapter.listener?.invoke(
                                            relatedData[0].source,
                                            relatedData[0].target
                                        )
                                    }
                                    resultView.relatedAdapter.apply {
                                        // The adapter's list is replaced outright rather than
                                        // merged, and notifyDataSetChanged redraws every row.
                                        items.clear()
                                        items.addAll(relatedData)
                                        notifyDataSetChanged()
                                    }
                                    // The banner is loaded only inside this let, so a response
                                    // without related texts shows no new banner.
                                    BannerLoader.loadBanner(resultView.context, resultView.bannerFrame, bannerAd)

                                    // Log the event to Firebase and Facebook analytics
                                    val bundle = Bundle().apply {
                                        // Example: on a device set to English this is "en".
                                        putString("source_lang", Locale.getDefault().language)
                                        putString(
                                            "target_lang", RatingPrompt.pendingSource.ifEmpty {
                                                Locale.getDefault().language
                                            }
                                        )
                                        // targetTexts maps resultText without orEmpty, so this
                                        // list can carry null entries where the adapter shows
                                        // empty strings.
                                        putStringArrayList("translated_word", ArrayList(targetTexts))
                                        putString(
                                            "subscription_status",
                                            when {
                                                // The when checks canShowRating first, so "trial" is
                                                // reported even if ratingEnabled is also true.
                                                // "subscriber" needs canShowRating to be false.
                                                RatingPrompt.canShowRating() -> "trial"
                                                RatingPrompt.ratingEnabled -> "subscriber"
                                                else -> "none"
                                            }
                                        )
                                        putString("IAP_type", "subscription")
                                        putString("country", AnalyticsLogger.country)
                                        putString("device_id", AnalyticsLogger.deviceId)
                                        putString("user_type", AnalyticsLogger.userType)
                                        putString("source", "app")
                                    }
                                    // The same event name and bundle go to both loggers, so their
                                    // event counts stay aligned.
                                    AnalyticsLogger.analytics.logEvent("object_recognition", bundle)
                                    AnalyticsLogger.logger.logEvent("object_recognition", bundle)
                                }
                                // These two steps sit outside the let, so the sheet expands and
                                // the limit drops even when relatedTexts is null.
                                resultViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                viewModel.decrementPackageLimit()
                            }
                            is UiState.Error -> {
                                // localizedMessage may be null, and it is passed on as is.
                                viewModel.setError(state.exception.localizedMessage)
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    // Handles the separated result sheet for text detection, which shows one
                    // source text and one target text.
                    viewModel.translationResultFlow.collect { state ->
                        when (state) {
                            is UiState.Loading -> {
                                // Clearing both texts stops the previous result from showing when
                                // the sheet is next expanded.
                                resultSeparatedViewBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                                val separatedView = binding.ResultViewSeparated
                                separatedView.originalText = ""
                                separatedView.targetText = ""
                                separatedView.contentLayout.visibility = View.GONE
                                separatedView.loadingFrame.visibility = View.GONE
                                separatedView.contentLayout.visibility = View.INVISIBLE
                            }
                            is UiState.Empty -> {
                                // Same guard as the celebrity flow: repeated Empty emissions are
                                // ignored while the loading frame is already showing.
                                if (!(binding.ResultViewSeparated.loadingFrame.isVisible)) {
                                    setFlashButtonSelected(true)
                                    setPremiumVisible(true)
                                    setLanguageContainerVisible(false)
                                    // This view's setLoadingState takes no package type, unlike
                                    // the celebrity result view.
                                    binding.ResultViewSeparated.setLoadingState(true)
                                    resultSeparatedViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            is UiState.Content -> {
                                binding.ResultViewSeparated.setLoadingState(false)
                                val separatedView = binding.ResultViewSeparated
                                // The data must be a TextDetectionResponse, otherwise the cast
                                // throws and ends this collector.
                                val response = state.data as TextDetectionResponse
                                val targetTexts = response.result.map { detection -> detection.targetText }
                                val sourceTexts = response.result.map { detection -> detection.sourceText }
                                val bannerAd = viewModel.getBannerAd()
                                val sourceLang = viewModel.findLanguageByCode(languages)?.name ?: ""
                                // Only the first detection is displayed. The banner loads only
                                // when there is at least one target text, so an empty result
                                // leaves the banner frame as it was.
                                if (targetTexts.isNotEmpty()) {
                                    separatedView.translatedText.text = targetTexts[0]
                                    separatedView.targetText = targetTexts[0]
                                    BannerLoader.loadBanner(separatedView.context, separatedView.bannerFrame, bannerAd)
                                }
                                // The label carries a ": %@" placeholder that is stripped for display
                                separatedView.title.text =
                                    separatedView.originalTextLabel.replace(": %@", "")
                                // If there are no source texts, originalText keeps the empty
                                // string set by the Loading branch.
                                if (sourceTexts.isNotEmpty()) {
                                    separatedView.originalText = sourceTexts[0]
                                }
                                // The content is shown and the sheet expanded even when the result
                                // list is empty, in which case both texts stay blank.
                                separatedView.contentLayout.visibility = View.VISIBLE
                                resultSeparatedViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                                // Example: an empty result list gives an empty string, which is
                                // then logged as a one-element list [""].
                                val translated = response.result.map { detection -> detection.targetText }
                                    .firstOrNull() ?: ""
                                viewModel.pairResult = Pair(translated, translated)
                                // The limit drops on every Content emission, including an empty
                                // result.
                                viewModel.decrementPackageLimit()

                                val bundle = Bundle().apply {
                                    putString("source_lang", Locale.getDefault().language)
                                    putString(
                                        "target_lang", RatingPrompt.pendingSource.ifEmpty {
                                            Locale.getDefault().language
                                        }
                                    )
                                    // Unlike the celebrity event, only the first translation is
                                    // logged, wrapped in a one-element list.
                                    putStringArrayList("translated_word", ArrayList(listOf(translated)))
                                    putString(
                                        "subscription_status",
                                        when {
                                            RatingPrompt.canShowRating() -> "trial"
                                            RatingPrompt.ratingEnabled -> "subscriber"
                                            else -> "none"
                                        }
                                    )
                                    putString("IAP_type", "subscription")
                                    putString("country", AnalyticsLogger.country)
                                    putString("device_id", AnalyticsLogger.deviceId)
                                    putString("user_type", AnalyticsLogger.userType)
                                    putString("source", "app")
                                }
                                AnalyticsLogger.analytics.logEvent("translation", bundle)
                                AnalyticsLogger.logger.logEvent("translation", bundle)
                            }
                            is UiState.Error -> {
                                viewModel.setError(state.exception.localizedMessage)
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    // Handles the ethnicity sheet, which lists Ethnicity entries in a
                    // RecyclerView.
                    viewModel.countryResultFlow.collect { state ->
                        when (state) {
                            is UiState.Loading -> {
                                // Only the view's loading and content children are reset; the list
                                // keeps its old entries until new content replaces them.
                                resultEthnicityViewBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                                binding.ResultEthnicityView.loadingView.visibility = View.GONE
                                binding.ResultEthnicityView.contentView.visibility = View.INVISIBLE
                            }
                            is UiState.Empty -> {
                                if (!(binding.ResultEthnicityView.loadingView.isVisible)) {
                                    setFlashButtonSelected(true)
                                    setPremiumVisible(true)
                                    // Unlike the other two result flows, this one makes the
                                    // language container visible.
                                    setLanguageContainerVisible(true)
                                    binding.ResultEthnicityView.showLoading(true)
                                    resultEthnicityViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            }
                            is UiState.Content -> {
                                val ethnicityView = binding.ResultEthnicityView
                                val ethnicityList: List<Ethnicity> =
                                    (state.data as EthnicityResponse).ethnicityList
                                // getDimension returns pixels as a Float, and toInt truncates the
                                // fraction, e.g. 6.75 becomes 6.
                                val space = ethnicityView.context.resources
                                    .getDimension(R.dimen.space_x_small).toInt()
                                with(ethnicityView.countriesList) {
                                    // The adapter and a new LinearLayoutManager are set again on
                                    // every Content emission, so the list does not depend on
                                    // earlier setup.
                                    adapter = ethnicityView.countryAdapter
                                    layoutManager = LinearLayoutManager(context)
                                    // Drop earlier decorations so spacing is not stacked
                                    while (itemDecorationCount > 0) {
                                        removeItemDecorationAt(0)
                                    }
                                    // Exactly one spacing decoration stays attached, with the
                                    // pixel value in its second argument.
                                    addItemDecoration(SpacingItemDecoration(0, space, 0, 0))
                                }
                                ethnicityView.countryAdapter.apply {
                                    // The adapter's list is replaced wholesale before redrawing,
                                    // so no entries from an earlier estimate remain.
                                    ethnicities.clear()
                                    ethnicities.addAll(ethnicityList)
                                    notifyDataSetChanged()
                                }
                                // Loading is turned off only after the list is filled, so the
                                // panel never shows an empty list between the two states.
                                binding.ResultEthnicityView.showLoading(false)
                                resultEthnicityViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                viewModel.decrementPackageLimit()

                                // This bundle has no translated_word key; the other fields match
                                // the other two events.
                                val bundle = Bundle().apply {
                                    putString("source_lang", Locale.getDefault().language)
                                    putString(
                                        "target_lang", RatingPrompt.pendingSource.ifEmpty {
                                            Locale.getDefault().language
                                        }
                                    )
                                    putString(
                                        "subscription_status",
                                        when {
                                            RatingPrompt.canShowRating() -> "trial"
                                            RatingPrompt.ratingEnabled -> "subscriber"
                                            else -> "none"
                                        }
                                    )
                                    putString("IAP_type", "subscription")
                                    putString("country", AnalyticsLogger.country)
                                    putString("device_id", AnalyticsLogger.deviceId)
                                    putString("user_type", AnalyticsLogger.userType)
                                    putString("source", "app")
                                }
                                AnalyticsLogger.analytics.logEvent("ethnicity_estimate", bundle)
                                AnalyticsLogger.logger.logEvent("ethnicity_estimate", bundle)
                            }
                            is UiState.Error -> {
                                viewModel.setError(state.exception.localizedMessage)
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.textFlow.collect { state ->
                        if (state is UiState.Content) {
                            // Only Content changes the label, so Loading, Empty and Error leave
                            // the previous service name showing. The data must be a CharSequence.
                            binding.SelectedService.text = state.data as CharSequence
                        }
                    }
                }

                launch {
                    viewModel.capturedImageFlow.collect { state ->
                        when (state) {
                            is UiState.Loading -> {
                                // The image is hidden on Loading and Error, while Empty leaves its
                                // visibility unchanged.
                                binding.CapturedImage.isVisible = false
                            }
                            is UiState.Error -> {
                                binding.CapturedImage.isVisible = false
                            }
                            is UiState.Content -> {
                                // The bitmap is set before the view is made visible, so the view
                                // never appears with the old image.
                                binding.CapturedImage.setImageBitmap(state.data as Bitmap)
                                binding.CapturedImage.isVisible = true
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    viewModel.languageFlow.collect { state ->
                        if (state is UiState.Content) {
                            val response = state.data as LanguageResponse
                            // This list is shared with the translation collector, which passes it
                            // to findLanguageByCode, so a translation result uses the list last
                            // stored here.
                            languages.clear()
                            languages.addAll(response.languages)
                            // The language is applied only when findLanguageByCode finds a match;
                            // otherwise the current selection stays. The false argument is passed
                            // to setLanguage unchanged.
                            viewModel.findLanguageByCode(response.languages)?.let { language ->
                                setLanguage(language, false)
                            }
                        }
                    }
                }

                launch {
                    viewModel.resultFlow.collect { state ->
                        if (state is UiState.Content) {
                            val resultData = state.data as ResultData
                            val separatedView = binding.ResultViewSeparated
                            // The label stored here keeps its ": %@" placeholder and is only
                            // stripped when the next translation result sets the title. If this
                            // arrives after a translation, the title is not updated until the next
                            // one.
                            separatedView.originalTextLabel = resultData.translateOriginalText
                            separatedView.bigTitle.text = resultData.translateTitle
                            // Both result views receive the same localized text.
                            binding.ResultView.setLocalizationText(resultData.nationAnalyzing)
                            binding.ResultEthnicityView.setLocalizationText(resultData.nationAnalyzing)
                        }
                    }
                }

                launch {
                    viewModel.errorChannel.collect { message: String ->
                        resetCameraState()
                        // The OK button text comes from alertAppFlow's current value, which must
                        // be Content holding AlertAppData when an error arrives, otherwise the
                        // cast throws.
                        showAlertDialog(
                            this@onObserve,
                            message,
                            ((viewModel.alertAppFlow.value as UiState.Content<*>).data as AlertAppData).btnOk,
                            null
                        )
                    }
                }

                launch {
                    viewModel.landingChannel.collect { state ->
                        if (state is UiState.ShowLanding<*>) {
                            // The landing fragment is committed into the camera container under a
                            // fixed tag, with the source taken from the state cast to String.
                            commitFragment(
                                LandingFragment.newInstance(false, state.source as String),
                                binding.CameraContainer.id,
                                "FragmentLanding"
                            )
                            // checkFromLanding runs right after the commit call, once per
                            // ShowLanding emission.
                            viewModel.checkFromLanding()
                        }
                    }
                }

                launch {
                    // Only true emissions act here; false leaves the banners and the premium
                    // button as they are.
                    RatingPrompt.ratingVisible.collect { shown ->
                        if (shown) {
                            val packageType = viewModel.selectedPackageType.value
                            // Example traces: package type 0 or 2 goes to the else-if and clears
                            // the celebrity banner if a celebrity result is showing. Type 3 clears
                            // the separated banner only when resultFlow holds Content. Any other
                            // type, such as 1, changes neither banner.
                            if (packageType != 0 && packageType != 2) {
                                if (packageType == 3 && viewModel.resultFlow.value is UiState.Content) {
                                    val frameLayout: FrameLayout = binding.ResultViewSeparated.bannerFrame
                                    // Removing the banner's child views and setting the frame to
                                    // GONE lets the sheet shrink, and expanding it again makes it
                                    // show at its new height.
                                    frameLayout.removeAllViews()
                                    frameLayout.visibility = View.GONE
                                    resultSeparatedViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                                }
                            } else if (viewModel.celebrityResultFlow.value is UiState.Content) {
                                val frameLayout: FrameLayout = binding.ResultView.bannerFrame
                                frameLayout.removeAllViews()
                                frameLayout.visibility = View.GONE
                                resultViewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                            // This collector and the isPremiumVisible collector both write the
                            // premium button, and the later write wins. Here the hidden state is
                            // INVISIBLE, while isVisible = false below uses GONE.
                            binding.toolbar.premium.visibility =
                                if (RatingPrompt.ratingEnabled) View.INVISIBLE else View.VISIBLE
                        }
                    }
                }

                launch {
                    // isVisible maps false to GONE, so the button's space is removed, unlike the
                    // INVISIBLE set after a rating prompt.
                    viewModel.isPremiumVisible.collect { visible ->
                        binding.toolbar.premium.isVisible = visible
                    }
                }
            }
        }
    }
