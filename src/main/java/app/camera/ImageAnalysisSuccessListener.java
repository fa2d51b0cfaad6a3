/*
 * Handles a completed face-detection task for one frame. It casts the result to a List of faces,
 * hands it to the analyzer's listener if one is set, and then closes the frame.
 */
package app.camera;

import com.google.android.gms.tasks.OnSuccessListener;

import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageAnalysisSuccessListener implements OnSuccessListener {
    public final FaceAnalyzer owner;
    public final ImageProxy imageProxy;

    public ImageAnalysisSuccessListener(FaceAnalyzer owner, ImageProxy imageProxy) {
        this.owner = owner;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onSuccess(Object result) {
        ImageProxy image = this.imageProxy;
        List faces = (List)result;
        Intrinsics.checkNotNullExpressionValue(faces, "result");
        FaceAnalyzer.Callback callback = owner.listener;
        if (callback != null) {
            callback.onFacesDetected(faces);
        }

        // Closing after the callback keeps the frame's image open while the listener runs.
        image.close();
    }
}
