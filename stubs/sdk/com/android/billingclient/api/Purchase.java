// Stand-in for Play Billing: a purchase that the store holds.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String orderId;
    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String orderId, String packageName, String productId, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    /** The purchase as the store holds it now, in an object of its own: a client's copy, which the store's later
     *  changes (an acknowledgement) leave as it was handed out. */
    Purchase copy() {
        Purchase copy = new Purchase(orderId, packageName, productId, purchaseToken);
        copy.acknowledged = acknowledged;
        return copy;
    }

    /**
     * Always PURCHASED in this stub, whereas the real Purchase reports the state the store holds,
     * which can also be PENDING.
     */
    public int getPurchaseState() { return PurchaseState.PURCHASED; }

    public boolean isAcknowledged() { return acknowledged; }

    public String getOrderId() { return orderId; }

    public String getPackageName() { return packageName; }

    public String getPurchaseToken() { return purchaseToken; }

    public List<String> getProducts() { return Collections.singletonList(productId); }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
