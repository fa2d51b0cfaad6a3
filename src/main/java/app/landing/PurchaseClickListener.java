/*
 * Starts a subscription purchase for the package that matches the view model's current package id.
 * It scans the loaded packages for a match, may report an Adjust event, and hands the purchase to
 * the shared RevenueCat instance, whose result goes to PurchaseResultCallback.
 */
package app.landing;

import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class PurchaseClickListener implements View.OnClickListener {
    public final LandingFragment fragment;
    @Override public final void onClick(View view) {
        LandingFragment fragment = this.fragment;
        int requestCode = LandingFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Iterator<Package> it = fragment.getViewModel().packages.iterator();
        Package match;
        // A linear search that keeps the first match; match ends up null when the list is empty or
        // nothing matches.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            // Compares the product id up to its first colon, or the whole id when it has none: a
            // product id of pro_weekly:p1w is compared as pro_weekly.
            if (Intrinsics.areEqual(kotlin.text.StringsKt.substringBefore(match.getProduct().getId(), ":", match.getProduct().getId()), fragment.getViewModel().getPackageIdForType())) {
                break;
            }
        }
        Package aPackage = match;
        // With no matching package the click does nothing.
        if (aPackage != null) {
            // The Adjust event is sent only when the billing client is ready, but the purchase
            // below is started either way.
            if (fragment.getBillingClient().isReady()) {
                Intrinsics.checkNotNullParameter("ADJUST_EVENT_TOKEN", "key");
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            }
            Purchases sharedInstance = Purchases.Companion.getSharedInstance();
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            sharedInstance.purchasePackage(requireActivity, aPackage, new PurchaseResultCallback(fragment));
        }
    }

    public PurchaseClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
