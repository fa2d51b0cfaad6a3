/*
 * Exposes the locale data store it is built with as a public field.
 */
package app.dashboard

class LocaleRepository(val localeDataStore: LocaleDataStore)
