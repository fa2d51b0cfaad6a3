package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import androidx.camera.core.Camera;
import timber.log.Timber;

public final class TorchToggleListener implements View.OnClickListener {
    public final CameraActivity activity;

    public TorchToggleListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Flips the selection first. The new state is then both stored in cameraReady and sent to
        // the controller.
        view.setSelected(!view.isSelected());
        boolean selected = activity.cameraReady = view.isSelected();
        Camera controller = activity.cameraController;
        if (controller == null) {
            // Before a camera is bound the toggle is only logged. The view and cameraReady still
            // keep the new state.
            Timber.w("Use cases not attached to camera.");
        } else {
            controller.getCameraControl().enableTorch(selected);

        }
    }
}
