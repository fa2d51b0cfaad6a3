/*
 * Groups the remote and local language data sources so use cases can share them.
 */
package network.repository.languages

class LanguageRepository(
    val remoteDataSource: RemoteLanguageDataSource,
    val localDataSource: LocalLanguageDataSource
)
