/*
 * Opens the Play Store subscription management page for the product matching the current package
 * type, but only after the app config has loaded as content.
 */
package app.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.support.UiState;

public final class ManageSubscriptionClickListener implements View.OnClickListener {
    public final LandingFragment fragment;
    @Override public final void onClick(View view) {
        Object value = fragment.getViewModel().getAppConfig().getValue();
        // Any other config value makes the click do nothing.
        if (value instanceof UiState.Content) {
            String sku = fragment.getViewModel().getPackageIdForType();
            // The flag is set before the intent is launched, and it stays set even if the launch
            // below throws.
            fragment.restoreRequested = true;
            // The sku comes from getPackageIdForType and the package is this app's own package
            // name, both filled into the fixed page address.
            String format = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", sku, fragment.requireActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(format));
            Object host = fragment.getHost();
            // A null host means the fragment is not attached, so no context is available to start
            // the view intent.
            if (host != null) {
                Context context = fragment.requireContext();
                androidx.core.content.ContextCompat.startActivity(context, intent, null);
            } else {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
        }
    }

    public ManageSubscriptionClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
