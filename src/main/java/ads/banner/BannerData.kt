/*
 * Pairs a banner unit id with the sdk string that BannerLoader matches.
 */
package ads.banner

data class BannerData(val bannerId: String, val sdk: String)
