/*
 * Pairs the local and remote contact data sources for their callers.
 */
package app.network.contact

class ContactUsRepository(val localDataSource: LocalContactDataSource, val remoteDataSource: RemoteContactDataSource)
