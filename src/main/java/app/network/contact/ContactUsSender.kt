/*
 * Submits a contact-form request through the remote API and reports to a flow collector in two
 * emissions.
 */
package app.network.contact

import app.core.support.safeApiCall
import app.core.support.Result
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest
import com.dortevex.lens.ui.contact_us.data.ContactUsResponse
import kotlinx.coroutines.flow.FlowCollector

class ContactUsSender(private val holder: ContactUsPostUseCase, private val request: ContactUsRequest) {

    suspend fun sendContactUs(collector: FlowCollector<Result<ContactUsResponse>>) {
        // Emits Loading, then the safeApiCall result for the submit call, unchanged.
        collector.emit(Result.Loading)

        val postContactUsRequest = safeApiCall {
            // The request given to the constructor is sent as is, so each call to sendContactUs
            // submits it again.
            holder.repository.remoteDataSource.api.submitContactUs(request)
        }

        collector.emit(postContactUsRequest)
    }
}
