/*
 * Keeps landing data in memory as nullable fields, where null means nothing is cached yet.
 */
package app.landing

import com.dortevex.lens.ui.landing.data.InAppPackageResponse
import com.dortevex.lens.ui.landing.data.LandingPagePackageData
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData

class LandingLocalDataSource {
    var landingPage: LandingPageRemoteData? = null
    var inAppPackages: InAppPackageResponse? = null
    var landingPackage: LandingPagePackageData? = null
}
