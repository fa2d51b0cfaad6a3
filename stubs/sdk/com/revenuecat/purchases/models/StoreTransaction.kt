// Stand-in for RevenueCat: a store purchase as RevenueCat reports it.
package com.revenuecat.purchases.models

/**
 * RevenueCat's transaction also carries purchase time, type and state; this one has only these
 * three.
 */
data class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseToken: String)

/** A product of the store. */
data class StoreProduct(val id: String)
