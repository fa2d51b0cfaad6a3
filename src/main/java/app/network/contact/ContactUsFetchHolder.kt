package app.network.contact

import kotlinx.coroutines.flow.flow

/**
 * Wraps ContactUsRepository for ContactUsFetchCoroutine, which reads only its local source.
 */
class ContactUsFetchHolder(val repository: ContactUsRepository) {
    operator fun invoke() = flow { ContactUsFetchCoroutine(this@ContactUsFetchHolder).fetchContactUs(this) }
}
