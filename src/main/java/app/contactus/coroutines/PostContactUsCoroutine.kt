package app.contactus.coroutines

import app.core.support.mapToUiState
import app.lens.core.data.repository.contactus.ContactUsSender
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest
import com.dortevex.lens.ui.contact_us.data.ContactUsViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

internal suspend fun ContactUsViewModel.postContactUs(request: ContactUsRequest) {
    // Each result from the sender is forwarded to contactUsResponseFlow in order, until the flow
    // completes.
    flow(ContactUsSender(contactUsePostUseCase, request)).collect { result ->
        contactUsResponseFlow.emit(result.mapToUiState())
    }
}
