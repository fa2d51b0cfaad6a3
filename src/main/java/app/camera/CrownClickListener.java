/*
 * Shows a LandingFragment, created with false and the source string main_crown, in the camera
 * container under the FragmentLanding tag.
 */
package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import app.binding.CameraBinding;
import app.landing.LandingFragment;
import app.core.extensions.ViewsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrownClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CrownClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LandingFragment fragment = LandingFragment.newInstance(false, "main_crown");
        CameraBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A null binding throws before any fragment is committed.
        ViewsKt.commitFragment(activity, fragment, binding.CameraContainer.getId(), "FragmentLanding");
    }
}
