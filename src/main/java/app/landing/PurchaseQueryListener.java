/*
 * Receives the result of a billing purchase query and hands each purchase that is not yet
 * acknowledged to the fragment's handlePurchase, in list order.
 */
package app.landing;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final LandingFragment fragment;
    /**
     * The result code is not checked. Every purchase with e() false is handled with true, whatever
     * its c() value.
     */
    @Override public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List purchaseList) {
        LandingFragment fragment = this.fragment;
        // A null list throws here instead of being treated as empty.
        Intrinsics.checkNotNullExpressionValue(purchaseList, "purchaseList");
        Iterator it = purchaseList.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // Acknowledged purchases are skipped, so running the query again repeats no handling
            // for them.
            if (!purchase.isAcknowledged()) {
                Intrinsics.checkNotNullExpressionValue(purchase, "it");
                fragment.handlePurchase(purchase, true);
            }
        }
    }

    public PurchaseQueryListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
