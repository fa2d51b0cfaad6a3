/*
 * Ties the activity's view-model flows to its views while the activity is at least STARTED. Two
 * child coroutines run side by side. One fills the title, description and listen-prompt texts. The
 * other handles translation results by stopping the pulse animation and then either opening the
 * landing screen or showing the text, using one of the limit and logging an analytics event. The
 * outer block itself collects source events and puts a LandingFragment into the fragment
 * container.
 */
package app.pet.translator.audio

import app.core.extensions.commitFragment

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.AnalyticsLogger
import app.core.support.RatingPrompt
import app.core.support.UiState
import app.landing.LandingFragment
import com.dortevex.lens.ui.pet_translator.ObnoLixActivity
import com.dortevex.lens.ui.pet_translator.data.ObnoLixData
import com.optimum.easylens.R
import kotlinx.coroutines.launch
import java.util.Locale

internal suspend fun ObnoLixActivity.observe() {
    // The block starts each time the lifecycle reaches STARTED and is cancelled when it falls
    // below that state, so all three collections stop and restart together.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.obnoLixState.collect {
                when (it) {
                    is UiState.Content<*> -> {
                        // This cast smart-casts data for the lines below and throws if the content
                        // is not ObnoLixData.
                        it.data as ObnoLixData
                        binding.title.text = it.data.title
                        binding.description.text = it.data.description
                        binding.tapToListen.text = it.data.tapToListen
                    }

                    else -> Unit
                }
            }
        }
        launch {
            viewModel.resultFlow.collect {
                when (it) {
                    is UiState.Content<*> -> {
                        binding.pulseAnimation.stop()
                        // When canTranslate(false) is true, the result text is not shown and the
                        // landing screen is requested instead. The limit is not decremented and no
                        // event is logged.
                        if (viewModel.canTranslate(false)) {
                            viewModel.startLanding("pet_translation_result")
                        } else {
                            // The result payload must be a String, or the cast throws.
                            it.data as String
                            binding.resultText.setText(it.data)
                            binding.resultText.visibility = View.VISIBLE
                            val animation = AnimationUtils.loadAnimation(
                                binding.resultText.context,
                                R.anim.anim_center_to_relative_0_to_1
                            )
                            animation.setAnimationListener(null)
                            binding.resultText.startAnimation(animation)

                            // The limit is only used up on this branch, where a result is actually
                            // shown.
                            viewModel.decrementLimit(false)
                            Bundle().apply {
                                putString("source_lang", Locale.getDefault().language)
                                putString(
                                    "target_lang",
                                    RatingPrompt.pendingSource.ifEmpty { Locale.getDefault().language })
                                putString("translated_word", it.data)
                                putString(
                                    "subscription_status",
                                    when {
                                        RatingPrompt.canShowRating() -> "trial"
                                        RatingPrompt.ratingEnabled -> "subscriber"
                                        else -> "none"
                                    })
                                putString("IAP_type", "subscription")
                                putString("country", AnalyticsLogger.country)
                                putString("device_id", AnalyticsLogger.deviceId)
                                putString("user_type", AnalyticsLogger.userType)
                                putString("source", "app")
                            }.let { bundle ->
                                AnalyticsLogger.analytics.logEvent("pet_translation", bundle)
                                AnalyticsLogger.logger.logEvent("pet_translation", bundle)
                            }
                        }
                    }

                    is UiState.Error -> {
                        // An error resets the view like Loading does, and also shows the
                        // exception's localized message as a short toast.
                        binding.pulseAnimation.stop()
                        binding.resultText.clear()
                        Toast.makeText(
                            this@observe,
                            it.exception.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is UiState.Loading -> {
                        binding.pulseAnimation.stop()
                        binding.resultText.clear()
                    }

                    else -> Unit
                }
            }
        }
        // This runs in the outer block after both launches, which return right away, so all three
        // flows are collected at the same time.
        viewModel.sourceEvents.collect {
            when (it) {
                is UiState.ShowLanding<*> -> {
                    // The event source must be a String. The fragment is committed into
                    // fragmentContainer under the tag "FragmentLanding".
                    LandingFragment.newInstance(false, it.source as String).let { fragment ->
                        this@observe.commitFragment(fragment, binding.fragmentContainer.id, "FragmentLanding")
                    }
                }

                else -> Unit
            }
        }
    }
}
