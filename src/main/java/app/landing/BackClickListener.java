/*
 * Handles the landing screen's back button: each click either shows an ad or leaves the screen,
 * never both.
 */
package app.landing;

import android.view.View;

import app.core.support.RatingPrompt;

public final class BackClickListener implements View.OnClickListener {
    public final LandingFragment fragment;
    @Override public final void onClick(View view) {
        // The ad path returns early, so the rating counter is not decremented and the back stack
        // is left as it is.
        if (fragment.getViewModel().canShowAds()) {
            fragment.getViewModel().showAds(fragment.getActivity());
            return;
        }
        RatingPrompt.decrementCounter();
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public BackClickListener(LandingFragment fragment) {
        this.fragment = fragment;
    }
}
