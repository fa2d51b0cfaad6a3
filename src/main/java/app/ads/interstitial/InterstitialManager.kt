/*
 * Loads and shows full-screen interstitial ads for two slots, MAIN and LANDING, through either
 * AppLovin MAX or Google AdMob, as picked by the sdk string on each call. load records the ad unit
 * id for each slot and starts a request, reload repeats the request with the recorded id, and show
 * displays what the slot holds. MAX ads live in MaxAds.mainAd and MaxAds.packageAd, and show sets
 * them to null so the next load or reload builds a new one. The StateFlow fields hold banner and
 * full-screen states for observers.
 */
package app.ads.interstitial

import ads.banner.AdNetwork
import ads.interstitial.AdDestination
import ads.interstitial.AdmobAds
import ads.interstitial.BackupAdmobLoader
import ads.interstitial.FullScreenListener
import ads.interstitial.MainMaxListener
import ads.interstitial.MaxAds
import ads.interstitial.PackageMaxListener
import ads.interstitial.PrimaryAdmobLoader
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow

object InterstitialManager {

    /**
     * Banner states start as Disabled; in this code, only RemoveBannersAction writes them, and it
     * resets them to Disabled.
     */
    val bannerEventsA = MutableStateFlow<AdNetwork>(AdNetwork.Disabled)
    val bannerEventsB = MutableStateFlow<AdNetwork>(AdNetwork.Disabled)
    val bannerEventsC = MutableStateFlow<AdNetwork>(AdNetwork.Disabled)
    /**
     * fullscreenEventsA belongs to the MAIN slot and fullscreenEventsB to LANDING; load sets them
     * to FailedDestination when given a null id.
     */
    val fullscreenEventsA = MutableStateFlow<AdDestination>(AdDestination.IdleDestination)
    val fullscreenEventsB = MutableStateFlow<AdDestination>(AdDestination.IdleDestination)

    /**
     * Last non-null ad unit id passed to load for each slot, and read by reload; a later null id
     * does not clear it.
     */
    private var mainId: String? = null
    private var landingId: String? = null

    fun load(id: String?, fragmentActivity: FragmentActivity, sdk: String, screenType: ScreenType) {

        // A null id only reports failure for the slot and returns, leaving the stored id and any
        // held ad as they were.
        if(id == null){
            when (screenType) {
                ScreenType.MAIN -> { fullscreenEventsA.value = AdDestination.FailedDestination }
                ScreenType.LANDING -> { fullscreenEventsB.value = AdDestination.FailedDestination }
            }
            return
        }

        // Any sdk other than "max" takes the AdMob path here, while show acts only on "max" or
        // "admob".
        if(sdk == "max"){
            when(screenType){
                ScreenType.MAIN -> {
                    mainId = id

                    // A MAX ad is built only when the slot is empty; if one is still held, the new
                    // id is stored but the old ad stays until show clears the slot.
                    if(MaxAds.mainAd == null){
                        MaxAds.mainAd?.destroy()
                        MaxAds.mainAd = MaxInterstitialAd(id, fragmentActivity)
                        MaxAds.mainAd?.setListener( MainMaxListener(fragmentActivity))
                        MaxAds.mainAd?.loadAd()
                    }
                }
                ScreenType.LANDING -> {
                    landingId = id

                    if(MaxAds.packageAd == null){
                        MaxAds.packageAd?.destroy()
                        MaxAds.packageAd = MaxInterstitialAd(id, fragmentActivity)
                        MaxAds.packageAd?.setListener(PackageMaxListener(fragmentActivity))
                        MaxAds.packageAd?.loadAd()
                    }
                }
            }
        }else {
            when(screenType){
                ScreenType.MAIN -> {
                    mainId = id

                    // MAIN loads with BackupAdmobLoader wrapping a FullScreenListener, and show
                    // reads AdmobAds.backupAd for MAIN; LANDING pairs PrimaryAdmobLoader with
                    // AdmobAds.mainAd.
                    InterstitialAd.load(fragmentActivity, id, AdRequest.Builder().build(), BackupAdmobLoader(FullScreenListener(fragmentActivity)))
                }
                ScreenType.LANDING -> {
                    landingId = id

                    InterstitialAd.load(fragmentActivity, id, AdRequest.Builder().build(), PrimaryAdmobLoader())
                }
            }
        }
    }

    /**
     * Repeats load with the stored id for the slot; does nothing if no id was stored, and unlike
     * load it emits no failure state.
     */
    fun reload(fragmentActivity: FragmentActivity, sdk: String, screenType: ScreenType){

        if(sdk == "max"){
            when(screenType){
                ScreenType.MAIN -> {
                    val id = mainId

                    id?.let {
                        // Same empty-slot guard as load, so reloading while a MAX ad is held
                        // starts no request.
                        if(MaxAds.mainAd == null){
                            MaxAds.mainAd?.destroy()
                            MaxAds.mainAd = MaxInterstitialAd(it, fragmentActivity)
                            MaxAds.mainAd?.setListener( MainMaxListener(fragmentActivity))
                            MaxAds.mainAd?.loadAd()
                        }
                    }
                }
                ScreenType.LANDING -> {
                    val id = landingId

                    id?.let {
                        if(MaxAds.packageAd == null){
                            MaxAds.packageAd?.destroy()
                            MaxAds.packageAd = MaxInterstitialAd(it, fragmentActivity)
                            MaxAds.packageAd?.setListener(PackageMaxListener(fragmentActivity))
                            MaxAds.packageAd?.loadAd()
                        }
                    }
                }
            }
        }else {
            when(screenType){
                ScreenType.MAIN -> {
                    val id = mainId

                    id?.let {
                        // The AdMob path sends a new request on every reload, with no check for an
                        // ad already held.
                        InterstitialAd.load(fragmentActivity, it, AdRequest.Builder().build(), BackupAdmobLoader(FullScreenListener(fragmentActivity)))
                    }
                }
                ScreenType.LANDING -> {
                    val id = landingId

                    id?.let {
                        InterstitialAd.load(fragmentActivity, it, AdRequest.Builder().build(), PrimaryAdmobLoader())
                    }
                }
            }
        }
    }

    fun show(sdk: String, adPlaceScreenType: ScreenType, fragmentActivity: FragmentActivity){

        if(sdk == "max"){
            when(adPlaceScreenType){
                ScreenType.MAIN -> {
                    // An ad that is not ready stays in the slot and nothing is shown; a ready one
                    // is shown, destroyed and cleared, so load or reload must run before the next
                    // show.
                    if((MaxAds.mainAd != null) && MaxAds.mainAd!!.isReady){
                        MaxAds.mainAd?.showAd()
                        MaxAds.mainAd?.destroy()
                        MaxAds.mainAd = null
                    }
                }
                ScreenType.LANDING -> {
                    if((MaxAds.packageAd != null) && MaxAds.packageAd!!.isReady){
                        MaxAds.packageAd?.showAd()
                        MaxAds.packageAd?.destroy()
                        MaxAds.packageAd = null
                    }
                }
            }
        } else if(sdk == "admob"){
            when(adPlaceScreenType){
                ScreenType.MAIN -> {
                    // A null ad shows nothing, and these AdmobAds references are not cleared here.
                    AdmobAds.backupAd?.show(fragmentActivity)
                }
                ScreenType.LANDING -> {
                    AdmobAds.mainAd?.show(fragmentActivity)
                }
            }
        }
    }
}
