package app.landing

import com.android.billingclient.api.BillingClient
import kotlin.coroutines.suspendCoroutine

suspend fun LandingFragment.queryPurchased() = try {
    // Reuse a ready client, otherwise wait until the connection is set up
    val client = if (billingClient.isReady) {
        billingClient
    } else {
        // Suspends until BillingSetupListener resumes the continuation; if it never resumes, the
        // query below never runs.
        suspendCoroutine<BillingClient> { continuation ->
            billingClient.startConnection(BillingSetupListener(continuation, this))
        }
    }
    client.queryPurchasesAsync("subs", PurchaseQueryListener(this))
} catch (ignore: Exception) {
}
