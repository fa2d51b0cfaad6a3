// Part of the Play Billing stand-in, not of the library: the store's side. It sells the app's subscriptions, holds
// what this user owns, which is nothing unless a test's own call puts a purchase there, and tells every connected
// client of new purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class PlayStoreStandIn {
    /** What the store sells for this app: the subscriptions that the app's config and the backend's packages name. */
    public static final List<String> PRODUCTS = List.of("lens.premium.weekly", "lens.premium.yearly");
    static final List<Purchase> owned = new ArrayList<>();
    static final List<PurchasesUpdatedListener> listeners = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    /** A test's own call: the user has bought this product in the store. */
    public static synchronized void addPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** The purchase of a product the user owns, or null: nothing is sold here without a test's purchase. */
    public static synchronized Purchase ownedPurchase(String productId) {
        for (Purchase purchase : owned) if (purchase.getProducts().contains(productId)) return purchase;
        return null;
    }

    public static synchronized List<String> ownedProductIds() {
        List<String> ids = new ArrayList<>();
        for (Purchase purchase : owned) ids.addAll(purchase.getProducts());
        return ids;
    }

    /** Tells every connected client of a purchase, as the store does when one completes: each gets its own copy of
     *  the purchase as the store holds it at this moment. */
    public static void notifyPurchase(Purchase purchase) {
        List<PurchasesUpdatedListener> copy;
        Purchase record;
        synchronized (PlayStoreStandIn.class) {
            copy = new ArrayList<>(listeners);
            record = purchase.copy();
        }
        for (PurchasesUpdatedListener listener : copy) {
            List<Purchase> update = new ArrayList<>();
            update.add(record.copy());
            // Listeners are called on the caller's thread; Play Billing delivers purchase updates
            // on the main thread.
            listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), update);
        }
    }

    public static synchronized void reset() {
        owned.clear();
        listeners.clear();
    }
}
