/*
 * Back control for the camera screen: when the view model's isResultVisible is true it runs the
 * activity's normal back handling, otherwise it only resets the camera state.
 */
package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final CameraActivity activity;

    public BackButtonListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getViewModel().isResultVisible) {
            activity.onBackPressed();
        } else {
            activity.resetCameraState();
        }
    }
}
