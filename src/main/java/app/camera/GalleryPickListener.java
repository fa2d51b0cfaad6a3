package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

public final class GalleryPickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public GalleryPickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.galleryLauncher.launch("image/*", null);
    }
}
