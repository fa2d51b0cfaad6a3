/*
 * Holds the landing repository and local data source, and writes fetched landing pages into that
 * local cache.
 */
package app.landing

import com.dortevex.lens.ui.landing.data.LandingPagePackageData
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData

class LandingPageRemoteDataUseCase(
  val repository: LandingRepository,
  val landingLocalDataSource: LandingLocalDataSource
) {

  // Stores the page and swaps in the locally kept package of the same type
  fun cacheLandingPage(data: LandingPageRemoteData) {
    landingLocalDataSource.landingPage = data
    // Without a stored landing package, the page is cached unchanged.
    landingLocalDataSource.landingPackage?.let { landingPackage ->
      data.packageList.firstOrNull { obj -> obj.type == landingPackage.type }
        ?.let { obj ->
          landingLocalDataSource.landingPage!!.packageList
            .indexOf(obj)
            .let {
              // The package list must be mutable at runtime, and the caller's data object is
              // changed in place. The stored package is appended at the end, so [A, B, C] with B
              // matching becomes [A, C, B'].
              if (it != -1) {
                (landingLocalDataSource.landingPage!!.packageList as MutableList<LandingPagePackageData>)
                  .removeAt(it)
                (landingLocalDataSource.landingPage!!.packageList as MutableList<LandingPagePackageData>)
                  .add(landingPackage)
              }
            }
        }
    }
  }
}
