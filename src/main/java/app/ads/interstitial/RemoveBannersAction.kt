/*
 * Resets every banner and full-screen state flow in InterstitialManager to its starting value; as
 * a suspend function it must run inside a coroutine.
 */
package app.ads.interstitial

import ads.banner.AdNetwork
import ads.interstitial.AdDestination

object RemoveBannersAction {
    suspend fun removeBanners() {
        InterstitialManager.bannerEventsA.emit(AdNetwork.Disabled)
        InterstitialManager.bannerEventsB.emit(AdNetwork.Disabled)
        InterstitialManager.bannerEventsC.emit(AdNetwork.Disabled)
        InterstitialManager.fullscreenEventsA.emit(AdDestination.IdleDestination)
        InterstitialManager.fullscreenEventsB.emit(AdDestination.IdleDestination)
    }
}
