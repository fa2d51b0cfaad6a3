/*
 * Sealed set of events for InterstitialManager's flows; the listeners here emit only
 * FailedDestination.
 */
package ads.interstitial

sealed class AdDestination {
    object IdleDestination : AdDestination()

    data class Landing(val id: String, val sdk: String) : AdDestination()

    data class Main(val id: String?, val sdk: String) : AdDestination()

    object FailedDestination : AdDestination()
}
