/*
 * Sends a contact request and republishes each result on the view model's response flow; the block
 * wrapper lets Java code launch that send in a coroutine scope.
 */
package app.contactus.coroutines

import app.core.support.mapToUiState
import app.network.contact.ContactUsSender
import kotlinx.coroutines.CoroutineScope
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest
import com.dortevex.lens.ui.contact_us.data.ContactUsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun ContactUsViewModel.postContactUs(request: ContactUsRequest) {
    // The sender gets this flow's collector, so each result it emits is mapped and forwarded as it
    // arrives.
    flow { ContactUsSender(contactUsePostUseCase, request).sendContactUs(this) }.collect { result ->
        contactUsResponseFlow.emit(result.mapToUiState())
    }
}

/** The post as a coroutine block, for the Java click handler that launches it. */
fun postContactUsBlock(model: ContactUsViewModel, request: ContactUsRequest): suspend CoroutineScope.() -> Unit =
    { model.postContactUs(request) }
