/*
 * Empty class with no members; LocaleRepository holds one instance as localeDataStore.
 */
package app.repository.onboarding

class LocaleDataStore
