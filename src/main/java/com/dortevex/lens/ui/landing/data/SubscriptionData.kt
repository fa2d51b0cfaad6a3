/*
 * Carries four string identifiers of one subscription purchase as a single immutable value.
 */
package com.dortevex.lens.ui.landing.data

import androidx.annotation.Keep

@Keep
data class SubscriptionData(
    val orderId: String,
    val packageName: String,
    val purchaseToken: String,
    val productId: String
)
