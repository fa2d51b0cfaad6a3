/*
 * Pairs the landing local cache with the remote source that the fetch extensions read.
 */
package app.landing

class LandingRepository(

  val localDataSource: LandingLocalDataSource,
  val remoteDataSource: LandingRemoteDataSource
)
