package app.dashboard2;

import com.google.android.play.core.review.ReviewInfo;
import com.dortevex.lens.ui.dashboard.MainActivity;

import g.f.b.f.a.g.p_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for the review-info request. On success it launches the review flow with the
 * returned ReviewInfo. Otherwise it only logs, and no review is shown.
 */
public final class ReviewCompleteListener implements g.f.b.f.a.g.a {
    public final g.f.b.f.a.e.a reviewManager;
    public final MainActivity activity;

    @Override
    public final void a(p_2 task) {
        g.f.b.f.a.e.a reviewManager = this.reviewManager;
        MainActivity activity = this.activity;
        int NO_INTERSTITIAL = MainActivity.NO_INTERSTITIAL;
        Intrinsics.checkNotNullParameter(reviewManager, "$manager");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        // The result is read only after the success check, because the flow needs that ReviewInfo.
        if (task.g()) {
            p_2<Void> reviewFlow = reviewManager.a(activity, (ReviewInfo) task.f());
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.launchReviewFlow(this, it.result)");
            // The shared ReviewShowLogger handles completion of the flow.
            reviewFlow.c(ReviewShowLogger.instance);
        } else {
            p.a.a.a_4.b(task.e());
        }
    }

    public ReviewCompleteListener(g.f.b.f.a.e.a reviewManager, MainActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }
}
