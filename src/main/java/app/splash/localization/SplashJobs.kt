/*
 * Four step contracts, each a single suspending operator, so an implementation is called like a
 * function from inside a coroutine.
 */
package app.splash.localization

/** The splash's steps, each run once with invoke(). */
interface FetchAlertAppData {
    suspend operator fun invoke()
}

interface FetchAppSpecs {
    suspend operator fun invoke()
}

interface InitUpdate {
    suspend operator fun invoke()
}

interface LandingPackage {
    suspend operator fun invoke()
}
