/*
 * Handles a failed face-detection task for one camera frame. It reports the error's localized
 * message to the analyzer's current listener, if one is set, and then closes that frame's
 * ImageProxy.
 */
package app.camera;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAnalysisFailureListener implements OnFailureListener {
    public final FaceAnalyzer owner;
    public final ImageProxy imageProxy;

    public ImageAnalysisFailureListener(FaceAnalyzer owner, ImageProxy imageProxy) {
        this.owner = owner;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onFailure(Exception error) {
        ImageProxy image = this.imageProxy;
        Intrinsics.checkNotNullParameter(error, "error");
        FaceAnalyzer.Callback callback = owner.listener;
        if (callback != null) {
            String message;
            if ((message = error.getLocalizedMessage()) == null) {
                message = "";
            }

            callback.onError(message);
        }

        // The frame is closed even when no listener is set, since an unclosed ImageProxy holds up
        // further frames.
        image.close();
    }
}
