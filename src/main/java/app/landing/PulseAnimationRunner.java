/*
 * Restarts a one-second scale pulse on the landing fragment and schedules the fragment's dismiss
 * runnable for when the pulse ends.
 */
package app.landing;

import android.animation.ValueAnimator;

public final class PulseAnimationRunner implements Runnable {
    public final LandingFragment fragment;
    @Override public final void run() {
        ValueAnimator valueAnimator = fragment.scaleAnimator;
        // Cancelling the previous animator first keeps two pulses from feeding the same update
        // listener at once.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f);
        scaleAnimator.setDuration(1000L);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(fragment));
        scaleAnimator.start();
        fragment.scaleAnimator = scaleAnimator;
        // The delay equals the 1000 ms duration, so the dismiss runs as the value returns to 0.
        fragment.handler.postDelayed(fragment.dismissRunnable, 1000L);
    }

    public PulseAnimationRunner(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
