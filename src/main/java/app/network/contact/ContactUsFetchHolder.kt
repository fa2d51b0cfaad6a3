package app.network.contact

/**
 * Wraps ContactUsRepository2 for ContactUsFetchCoroutine, which reads only its local source.
 */
class ContactUsFetchHolder(val repository: ContactUsRepository2)
