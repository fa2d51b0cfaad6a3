package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import androidx.camera.view.CameraController;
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
        CameraController controller = activity.cameraController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraController");
            throw null;
        } else {
            // Without attached use cases the controller only logs the toggle. The view and
            // cameraReady still keep the new state.
            controller.enableTorch(selected);

        }
    }
}
