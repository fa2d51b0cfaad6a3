/*
 * A shared, stateless acknowledge callback whose handler does nothing, so the billing result is
 * discarded; reuse INSTANCE rather than creating new ones.
 */
package app.landing;

public final class EmptyAcknowledgeListener implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public static final EmptyAcknowledgeListener INSTANCE = new EmptyAcknowledgeListener();
    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {
    }
}
