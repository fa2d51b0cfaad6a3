package app.landing2;

import android.view.View;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;

import f.r.d.l_2;
import j.p.c.j_2;

import java.util.Iterator;

public final class PurchaseClickListener implements View.OnClickListener {
    public final LandingFragment fragment;
    @Override public final void onClick(View view) {
        LandingFragment fragment = this.fragment;
        int requestCode = LandingFragment.requestCode;
        j_2.f(fragment, "this$0");
        // Picks the first package whose product id, passed through j.u.g_2.F with ":", equals the
        // selected SKU; null if none does.
        Iterator<Package> it = fragment.getViewModel().packages.iterator();
        Package match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (j_2.a(j.u.g_2.F(match.getProduct().getId(), ":", null, 2), fragment.getViewModel().getSelectedSku())) {
                break;
            }
        }
        Package aPackage = match;
        // With no matching package the click does nothing.
        if (aPackage != null) {
            // The Adjust event is tracked only when e() is true, and always before the purchase
            // starts.
            if (fragment.getBillingClient().e()) {
                j_2.f("ADJUST_EVENT_TOKEN", "key");
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
            }
            Purchases sharedInstance = Purchases.Companion.getSharedInstance();
            l_2 requireActivity = fragment.r0();
            j_2.e(requireActivity, "requireActivity()");
            // The purchase outcome arrives later in PurchaseResultCallback.
            sharedInstance.purchasePackage(requireActivity, aPackage, new PurchaseResultCallback(fragment));
        }
    }

    public PurchaseClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
