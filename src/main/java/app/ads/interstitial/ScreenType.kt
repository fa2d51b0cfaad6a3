/*
 * Names the two slots that InterstitialManager loads and shows separately.
 */
package app.ads.interstitial

enum class ScreenType {
    MAIN,
    LANDING
}
