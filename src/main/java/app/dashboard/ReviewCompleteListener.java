/*
 * Handles completion of the request for Play review info. On success, it launches the in-app
 * review flow on the main activity with the returned ReviewInfo and attaches the shared
 * ReviewShowLogger to that flow's completion. On failure, it logs the task's exception through
 * Timber and no flow starts.
 */
package app.dashboard;

import timber.log.Timber;

import com.google.android.play.core.review.ReviewInfo;
import com.dortevex.lens.ui.dashboard.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener implements com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo> {
    public final com.google.android.play.core.review.ReviewManager reviewManager;
    public final MainActivity activity;

    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task<ReviewInfo> task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // getResult is read only after success, because calling it on a failed task throws.
        if (task.isSuccessful()) {
            com.google.android.play.core.tasks.Task<Void> reviewFlow = reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.launchReviewFlow(this, it.result)");
            reviewFlow.addOnCompleteListener(ReviewShowLogger.instance);
        } else {
            Timber.e(task.getException());
        }
    }

    public ReviewCompleteListener(com.google.android.play.core.review.ReviewManager reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }
}
