// Stand-in for Play Review: Google Play is not here, so the flow completes without showing a dialog, as Play
// does when it decides not to show one.
package com.google.android.play.core.review;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    /**
     * A launch counter that the real ReviewManager does not have; each launchReviewFlow call adds
     * one.
     */
    public int flowsLaunched;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Done<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        flowsLaunched++;
        return new Done<>(null);
    }

    private static final class Done<T> extends Task<T> {
        private final T result;

        Done(T result) { this.result = result; }

        public boolean isSuccessful() { return true; }

        public T getResult() { return result; }

        public Exception getException() { return null; }

        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
