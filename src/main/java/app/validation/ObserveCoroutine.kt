/*
 * Reacts to two view-model states of a ValidationActivity while it is at least started. The token
 * branch sends an "app_open" analytics event to two loggers with country, device id and user type.
 * The subscription branch either opens the next screen or starts a PollTimer. Its error case shows
 * an alert that finishes the task.
 */
package app.validation

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.AnalyticsLogger
import app.core.support.UiState
import app.core.support.showAlertDialog
import com.dortevex.lens.ui.validation.ValidationActivity
import kotlinx.coroutines.launch
import java.util.Locale

class ObserveCoroutine(private val activity: ValidationActivity) {

    suspend operator fun invoke() {
        // repeatOnLifecycle runs this block each time the activity reaches STARTED and cancels it
        // when the activity stops, so both collectors restart after a stop.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.tokenState.collect {
                    when (val state = it) {
                        is UiState.Content<*> -> {
                            val country = Locale.getDefault().country
                            val deviceId = activity.tracker.getDeviceId(activity)
                            // The cast throws a ClassCastException if the content is not a String.
                            val userType = state.data as String
                            AnalyticsLogger.country = country
                            AnalyticsLogger.deviceId = deviceId
                            AnalyticsLogger.userType = userType
                            // The values are read back from AnalyticsLogger after being assigned,
                            // so both loggers get the same four keys with "source" fixed to "app".
                            val bundle = Bundle().apply {
                                putString("country", AnalyticsLogger.country)
                                putString("device_id", AnalyticsLogger.deviceId)
                                putString("user_type", AnalyticsLogger.userType)
                                putString("source", "app")
                            }
                            AnalyticsLogger.analytics.logEvent("app_open", bundle)
                            AnalyticsLogger.logger.logEvent("app_open", bundle)
                        }
                        else -> Unit
                    }
                }
            }
            launch {
                activity.viewModel.subscriptionState.collect {
                    when (it) {
                        is UiState.Content<*> -> {
                            // If the flag is already set the timer is skipped; otherwise PollTimer
                            // keeps checking the flag for up to seven seconds.
                            if (activity.sharedPref.isFlagSet()) {
                                activity.startNextScreen()
                            } else {
                                PollTimer(activity).start()
                            }
                        }
                        is UiState.Error -> {
                            // With no alert data nothing is shown, and the activity stays on this
                            // screen.
                            activity.viewModel.alertAppData.let { data ->
                                if (data != null)
                                    showAlertDialog(
                                        activity,
                                        data.generalErrorAlert,
                                        data.btnOk
                                    ) { activity.finishAffinity() }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
