/*
 * Resets the shared rating-prompt cool-down: a running timer is cancelled, its reference dropped,
 * and the prompt marked ready again.
 */
package app.splash.localization

import app.core.support.RatingPrompt
import com.dortevex.lens.ui.splash.data.SplashViewModel

/** A registration starts a new session: the previous session's prompt cool-down no longer holds. */
class RefreshSessionCoroutine(private val model: SplashViewModel) {
    operator fun invoke() {
        // The safe call makes this a no-op when no timer is running.
        RatingPrompt.cooldownTimer?.cancel()
        RatingPrompt.cooldownTimer = null
        RatingPrompt.cooldownReady = true
    }
}
