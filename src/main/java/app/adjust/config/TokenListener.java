package app.adjust.config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dortevex.lens.LensApplication;

import app.core.support.RatingPrompt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores a successful token result in RatingPrompt.firebaseToken. A failed task leaves the previous
 * value as it was.
 */
public final class TokenListener implements OnCompleteListener<String>{
    final public static TokenListener INSTANCE;

    @Override
    public final void onComplete(final Task<String> task) {
        // reading the field makes sure LensApplication is initialized
        int unused = LensApplication.initFlag;
        if (task.isSuccessful()) {
            final String token = task.getResult();
            // A null result throws here instead of being stored.
            Intrinsics.checkNotNullExpressionValue(token,"token");
            RatingPrompt.firebaseToken = token;
        }
    }

    static {
        INSTANCE = new TokenListener();
    }
}
