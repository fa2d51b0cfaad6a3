/*
 * Holds the remote data source through which use cases reach the API.
 */
package app.repository.usecase

class AppRepository(val remoteDataSource: RemoteDataSource)
