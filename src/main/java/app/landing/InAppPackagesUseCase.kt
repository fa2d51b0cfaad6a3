/*
 * Holds a landing repository and a separate local data source for package fetching.
 */
package app.landing

class InAppPackagesUseCase(
    val repository: LandingRepository,
    val localDataSource: LandingLocalDataSource
)
