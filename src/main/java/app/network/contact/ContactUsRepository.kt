package app.network.contact

/**
 * Wraps ContactUsRepository2 for ContactUsSender, which reaches the remote API through it.
 */
class ContactUsRepository(val repository: ContactUsRepository2)
