package app.network.contact

import app.core.support.Result
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest
import g.f.b.d.g.h.b0
import kotlinx.coroutines.flow.FlowCollector

class ContactUsSender(private val holder: ContactUsRepository, private val request: ContactUsRequest) {

    suspend fun sendContactUs(collector: FlowCollector<Result>) {
        // Emits Loading, then the b0.g0 result for the submit call, unchanged.
        collector.emit(Result.Loading)

        val postContactUsRequest = b0.g0 {
            holder.repository.remoteDataSource.api.submitContactUs(request)
        }

        collector.emit(postContactUsRequest)
    }
}
