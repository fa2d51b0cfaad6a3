/*
 * Base type holding a failure counter, kept as a Double for the pow-based delays.
 */
package ads.interstitial

open class BackoffState {
    var failCount: Double = 0.0
}
