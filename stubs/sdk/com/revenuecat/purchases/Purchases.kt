// Stand-in for RevenueCat (offerings and entitlements are its maker's service). Its offering lists the products
// that the Play Billing stand-in's store sells; a purchase completes, and its customer info holds an entitlement,
// only for a purchase that the store holds, which only a test's own call puts there.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.PlayStoreStandIn
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction

class PurchasesConfiguration private constructor(val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(id: String?) = apply { appUserID = id }
        /**
         * Both settings are ignored here, whereas RevenueCat's observer mode leaves finishing
         * purchases to the app.
         */
        fun diagnosticsEnabled(enabled: Boolean) = apply { }
        fun observerMode(observerMode: Boolean) = apply { }
        fun build() = PurchasesConfiguration(appUserID)
    }
}

data class PurchasesError(val code: Int, val message: String) {
    companion object {
        const val STORE_PROBLEM = 2
    }
}

class Package(val identifier: String, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

data class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class Purchases private constructor(val appUserID: String) {
    var adjustID: String? = null
        private set
    val attributes = mutableMapOf<String, String?>()

    fun setAdjustID(id: String?) {
        adjustID = id
    }

    fun setAttributes(values: Map<String, String?>) {
        attributes.putAll(values)
    }

    /** The current offering has a package for each product that the store sells. */
    fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val offering = Offering("default", PlayStoreStandIn.PRODUCTS.map { Package(it, StoreProduct(it)) })
        onSuccess(Offerings(offering, mapOf(offering.identifier to offering)))
    }

    /**
     * RevenueCat opens the Play purchase screen here; this stub ignores the activity and succeeds
     * only for a product the store already holds, and its error never reports a cancel.
     */
    fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        val productId = packageToPurchase.product.id
        val purchase = PlayStoreStandIn.ownedPurchase(productId)
        if (purchase == null) {
            callback.onError(PurchasesError(PurchasesError.STORE_PROBLEM, "The store could not complete the purchase"), false)
            return
        }
        PlayStoreStandIn.notifyPurchase(purchase)
        callback.onCompleted(StoreTransaction(purchase.orderId, purchase.products, purchase.purchaseToken), customerInfo())
    }

    fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) = onSuccess(customerInfo())

    /** One active entitlement, named by the product's base id, for each purchase that the store holds. */
    private fun customerInfo(): CustomerInfo {
        val entitlements = PlayStoreStandIn.ownedProductIds().associate { id ->
            id.substringBefore(":") to EntitlementInfo(id.substringBefore(":"), true)
        }
        return CustomerInfo(appUserID, EntitlementInfos(entitlements))
    }

    companion object {
        @JvmStatic
        var debugLogsEnabled = false

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        /**
         * With no user id, RevenueCat makes a generated anonymous id; this stub uses the fixed id
         * anonymous.
         */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "anonymous").also { sharedInstance = it }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    restorePurchases(onError, onSuccess)
