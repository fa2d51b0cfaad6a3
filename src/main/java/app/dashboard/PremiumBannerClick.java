/*
 * Click handler that opens the landing fragment in the dashboard container. The fragment is
 * created with true and the source "main_crown". It opens only when the app config is loaded and
 * the camera package is shown; in every other case the click does nothing.
 */
package app.dashboard;

import app.core.support.RatingPrompt;
import app.core.support.UiState;
import app.landing.LandingFragment;

import com.dortevex.lens.network.model.AppConfigData;
import com.dortevex.lens.network.model.ShowPackageData;
import com.dortevex.lens.ui.dashboard.MainActivity;

import app.core.extensions.ViewsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumBannerClick implements android.view.View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        // Without a loaded config in the Content state, the package data is unavailable and the
        // click is ignored.
        if (activity.getViewModel().getAppConfigFlow().getValue() instanceof UiState.Content) {
            ShowPackageData camera = ((AppConfigData) ((UiState.Content) activity.getViewModel().getAppConfigFlow().getValue()).data).getShowPackages().getCamera();
            // A null camera entry means the config has no camera package, so nothing opens.
            if (camera != null) {
                // All three must hold: the rating prompt is off, the view model is ready, and the
                // camera status is true. For example, a ready view model with status false opens
                // nothing.
                if (!RatingPrompt.ratingEnabled && activity.getViewModel().getReady() && camera.getStatus()) {
                    LandingFragment landingFragment = LandingFragment.newInstance(true, "main_crown");
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The fragment is committed into the DashboardContainer view under the tag
                    // "FragmentLanding".
                    ViewsKt.commitFragment(activity, landingFragment, activity.binding.DashboardContainer.getId(), "FragmentLanding");
                }
            }
        }
    }

    public PremiumBannerClick(MainActivity activity) {
        this.activity = activity;
    }
}
