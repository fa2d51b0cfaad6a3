/*
 * Exposes its LocaleDataStore publicly; OnBoardingUseCase runs its lookups with that store as
 * receiver.
 */
package app.repository.onboarding

import app.repository.onboarding.LocaleDataStore

class LocaleRepository(val localeDataStore: LocaleDataStore)
