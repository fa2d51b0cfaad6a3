/*
 * Opens a LanguagesFragment in the camera screen's container when the activity holds at least one
 * language. With an empty list the click does nothing. The fragment is committed with a null tag.
 */
package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import app.binding.CameraBinding;
import app.language.LanguagesFragment;
import app.core.extensions.ViewsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraFragmentClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraFragmentClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.languages.isEmpty()) {
            LanguagesFragment fragment = new LanguagesFragment();
            CameraBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // A null binding throws before any fragment is committed.
            ViewsKt.commitFragment(activity, fragment, binding.CameraContainer.getId(), null);
        }

    }
}
