/*
 * Gives the subscription check extension access to the landing repository.
 */
package app.landing

class IsSubscriptionActiveUseCase(val repository: LandingRepository)
