/*
 * Turns a failed text-recognition task into a call of the two-argument callback with false and the
 * error's localized message. A null message is passed on as an empty string.
 */
package app.camera;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextRecognitionFailureListener implements OnFailureListener {
    public final Function2 callback;

    public TextRecognitionFailureListener(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception error) {
        Intrinsics.checkNotNullParameter(error, "it");
        Boolean success = false;
        String message;
        if ((message = error.getLocalizedMessage()) == null) {
            message = "";
        }

        callback.invoke(success, message);
    }
}
