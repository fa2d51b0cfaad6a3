/*
 * Carries a landing repository, which the landing text fetch does not read.
 */
package app.landing

class LandingTextDataUseCase(val repository: LandingRepository)
