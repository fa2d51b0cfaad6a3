/*
 * Sealed banner choice: disabled, or Main or Other, each carrying an sdk string.
 */
package ads.banner

sealed class AdNetwork {
    object Disabled : AdNetwork()

    data class Main(val sdk: String) : AdNetwork()

    data class Other(val sdk: String) : AdNetwork()
}
