package app.register.usecase

/**
 * Registration reuses LocalizationRepository, reaching the same remote API holder.
 */
class RegisterRepositoryHolder(val repository: LocalizationRepository)
