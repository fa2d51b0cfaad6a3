/*
 * Observes the contact-us view model while the activity is at least CREATED, running two
 * collectors side by side. One fills the form's title, hints and button labels from the content
 * state and logs a contact_us_send event to both loggers. The other toggles the loading view and,
 * on a successful response, shows its message and clears the form.
 */
package app.contactus

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.support.AnalyticsLogger
import app.core.support.UiState
import com.dortevex.lens.ui.contact_us.ContactUsActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

suspend fun ContactUsObserveCoroutine(activity: ContactUsActivity) {
    // Cancels both collectors when the lifecycle drops below CREATED and restarts them when it
    // returns.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
            activity.viewModel.contactUsDataFlow.collect {
                if(it is UiState.Content){
                    activity.binding.ContactUsTitle.text = it.data.title
                    activity.binding.ContactUsName.hint = it.data.nameSurname
                    activity.binding.ContactUsMail.hint = it.data.mail
                    activity.binding.ContactUsDesc.hint = it.data.desc
                    activity.binding.ContactUsSend.text = it.data.send
                    activity.binding.ContactUsLoadingText.text = it.data.messageSendLoading

                    val bundle = Bundle().apply {
                        putString("country", AnalyticsLogger.country)
                        putString("device_id", AnalyticsLogger.deviceId)
                        putString("user_type", AnalyticsLogger.userType)
                        putString("source", "app")
                    }

                    // Logged on every content emission of contactUsDataFlow, alongside the text
                    // updates above.
                    AnalyticsLogger.analytics.logEvent("contact_us_send", bundle)
                    AnalyticsLogger.logger.logEvent("contact_us_send", bundle)
                }
            }
        }

        launch {
            activity.viewModel.contactUsResponseFlow
                .collect {
                    // The loading view shows only while the response is UiState.Empty; any other
                    // state hides it.
                    activity.binding.ContactUsLoading.isVisible = it is UiState.Empty
                    if(it is UiState.Content){
                        Toast.makeText(activity, it.data.message, Toast.LENGTH_LONG).show()
                        // Fields are cleared only after a Content response.
                        activity.binding.ContactUsDesc.setText("")
                        activity.binding.ContactUsMail.setText("")
                        activity.binding.ContactUsName.setText("")
                    }else if(it is UiState.Error){

                    }
                }
        }
    }
}
