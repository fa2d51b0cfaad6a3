/*
 * Forwards the click to the SelectedServiceIndicator view, so that view's own click listener
 * decides what happens and both controls act the same.
 */
package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import app.binding.CameraBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public ForwardClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A null binding throws instead of forwarding.
        binding.SelectedServiceIndicator.performClick();
    }
}
