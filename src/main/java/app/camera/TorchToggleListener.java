package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import f.e.b.q2;
import f.e.d.s;
import kotlin.jvm.internal.Intrinsics;

public final class TorchToggleListener implements View.OnClickListener {
    public final CameraActivity activity;

    public TorchToggleListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Flips the selection first. The new state is then both stored in cameraReady and sent to
        // the controller.
        view.setSelected(true ^ view.isSelected());
        boolean selected = activity.cameraReady = view.isSelected();
        s controller = activity.cameraController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraController");
            throw null;
        } else {
            e.a.b.a.a.n();
            // When c() is false the toggle is only logged. The view and cameraReady still keep the
            // new state.
            if (!controller.c()) {
                q2.f("CameraController", "Use cases not attached to camera.", null);
            } else {
                controller.g.c().g(selected);
            }

        }
    }
}
