/*
 * Receives a purchase outcome and only logs it. On success it looks up the entitlement keyed by
 * the view model's package id; neither branch changes any state.
 */
package app.landing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import timber.log.Timber

class PurchaseResultCallback(private val fragment: LandingFragment) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        val activePackage =
            customerInfo.entitlements[fragment.viewModel.getPackageIdForType()]
        // A missing entitlement and an inactive one both skip the unlock log.
        if (activePackage != null && activePackage.isActive)
            Timber.d("unlock")
    }

    /**
     * userCancelled is not read, so a cancellation is logged like any other error.
     */
    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        Timber.d("error $error")
    }
}
