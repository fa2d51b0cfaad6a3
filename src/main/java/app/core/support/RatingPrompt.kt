/*
 * Holds process-wide state for the rating prompt: enable and pause flags, a wrapping counter and a
 * 15-second cooldown timer.
 */
package app.core.support

import android.os.CountDownTimer
import com.dortevex.lens.network.model.AppConfigData
import kotlinx.coroutines.flow.MutableStateFlow

object RatingPrompt {
    var ratingVisible = MutableStateFlow(false)
    @JvmField
    var voiceVariantCount = 0
    var counter = 0
    var counterLimit = 0
    @JvmField
    var firebaseToken: String? = null
    var pendingSource: String = ""
    @JvmField
    var ratingEnabled: Boolean = false
    var paused: Boolean = false
    @JvmField
    var adjustActive: Boolean = false
    var adjustDeepLinkActive: Boolean = false
    var cooldownTimer: CountDownTimer? = null
    var cooldownReady: Boolean = true
    var advertisingId: String = "123"
    var adjustKey: String = "YOUR_APP_TOKEN"

    /**
     * Screen 0 clears onboarding, 1 clears lastOnboarding and 2 clears main. Any other screen
     * returns the copy unchanged.
     */
    fun withRatingDisabled(modal: AppConfigData, screen: Int): AppConfigData {
        val newModal = modal.copy()
        when (screen) {
            0 -> newModal.showRating.onboarding = false
            1 -> newModal.showRating.lastOnboarding = false
            2 -> newModal.showRating.main = false
        }
        return newModal
    }

    fun canShowRating(): Boolean {
        return ratingEnabled && !paused
    }

    @JvmStatic
    fun decrementCounter() {
        // Counts down and wraps: with counterLimit 3, counter 0 becomes -1 and is reset to 3.
        counter--
        if (counter < 0) counter = counterLimit
    }

    fun startCooldown() {
        // A running timer makes repeat calls no-ops, so the cooldown never restarts early.
        // onFinish clears the timer, which allows the next start.
        if (cooldownTimer != null) return

        cooldownReady = false
        cooldownTimer = object : CountDownTimer(15_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                cooldownReady = true
                cooldownTimer = null
            }
        }.start()
    }
}
