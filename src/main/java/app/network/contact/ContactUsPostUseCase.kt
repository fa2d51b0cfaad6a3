package app.network.contact

/**
 * Wraps ContactUsRepository for ContactUsSender, which reaches the remote API through it.
 */
class ContactUsPostUseCase(val repository: ContactUsRepository)
