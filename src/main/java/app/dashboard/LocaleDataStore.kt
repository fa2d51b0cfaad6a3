/*
 * Declares an empty store type with no state or behaviour of its own.
 */
package app.dashboard

class LocaleDataStore
