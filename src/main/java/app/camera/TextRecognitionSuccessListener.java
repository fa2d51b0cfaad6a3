/*
 * Passes recognized text to the two-argument callback with true, after replacing each newline with
 * a space and lowercasing it.
 */
package app.camera;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class TextRecognitionSuccessListener implements OnSuccessListener {
    public final Function2 callback;

    public TextRecognitionSuccessListener(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        com.google.mlkit.vision.text.Text recognized = (com.google.mlkit.vision.text.Text)result;
        Boolean success = true;
        String text = recognized.getText();
        Intrinsics.checkNotNullExpressionValue(text, "it.text");
        // Locale.ROOT keeps the lowercasing the same on every device locale; for example
        // "Hello\nWORLD" becomes "hello world".
        String normalized = text.replace("\n", " ").toLowerCase(Locale.ROOT);
        callback.invoke(success, normalized);
    }
}
