/*
 * Hands the contact-form texts to a flow collector as a single Success. The texts are the cached
 * ContactUsData in AppDataCache when present, otherwise a built-in English set. No Loading state
 * or network call is involved.
 */
package app.network.contact

import app.core.support.AppDataCache
import app.core.support.Result
import com.dortevex.lens.ui.contact_us.data.ContactUsData
import kotlinx.coroutines.flow.FlowCollector

class ContactUsFetchCoroutine(private val holder: ContactUsFetchHolder) {

    suspend fun fetchContactUs(collector: FlowCollector<Result<ContactUsData>>) {

        holder.repository.localDataSource.run {
            // AppDataCache is read on every call. When it is null, the fallback labels and
            // validation messages are built, and they are not stored back into the cache.
            val contactUs = AppDataCache.contactUs ?: ContactUsData(
                    title = "Contact Us",
                    nameSurname = "Name Surname",
                    mail = "E-mail",
                    desc = "Message",
                    send = "SEND",
                    nameValidation = "Name cannot be empty or less than 3 characters.",
                    mailValidation = "E-mail cannot be empty or less than 3 characters.",
                    mailFormatValidation = "Please enter a valid e-mail.",
                    messageValidation = "Message cannot be empty or less than 3 characters.",
                    messageSendLoading = "Message sending..."
            )
            collector.emit(Result.Success(contactUs))
        }
    }
}
