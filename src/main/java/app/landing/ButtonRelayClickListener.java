/*
 * Forwards a click to the landing layout's close button, so this view gets exactly the close
 * button's handling.
 */
package app.landing;

import android.view.View;

import app.binding.LandingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonRelayClickListener implements View.OnClickListener {
    public final LandingFragment fragment;
    @Override public final void onClick(View view) {
        LandingBinding binding = fragment.binding;
        if (binding != null) {
            binding.closeButton.performClick();
        } else {
            // The binding is null until it is set; this call throws
            // UninitializedPropertyAccessException, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ButtonRelayClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
