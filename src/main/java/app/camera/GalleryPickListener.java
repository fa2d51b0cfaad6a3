package app.camera;

import android.view.View;

import com.dortevex.lens.ui.camera.CameraActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryPickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public GalleryPickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CameraActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.galleryLauncher.launch("image/*", null);
    }
}
