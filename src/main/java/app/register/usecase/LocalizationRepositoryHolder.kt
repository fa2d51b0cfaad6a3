package app.register.usecase

/**
 * Only exposes the repository, which FetchLocalizationSettings reads on each fetch call.
 */
class LocalizationRepositoryHolder(val repository: LocalizationRepository)
