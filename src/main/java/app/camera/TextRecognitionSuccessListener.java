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
        Function2 callback = this.callback;
        g.f.g.b.c.a recognized = (g.f.g.b.c.a)result;
        Intrinsics.checkNotNullParameter(callback, "$callBack");
        // true marks success. The failure listener sends false with the error text.
        Boolean success = true;
        String text = recognized.b;
        Intrinsics.checkNotNullExpressionValue(text, "it.text");
        // Lower-casing uses Locale.ROOT, so the result does not depend on the device language.
        // Under a Turkish locale "I" would otherwise become a dotless i.
        String normalized = j.u.g_2.u(text, "\n", " ", false, 4).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(normalized, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        callback.invoke(success, normalized);
    }
}
