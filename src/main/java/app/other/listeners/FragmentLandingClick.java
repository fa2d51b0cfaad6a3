/*
 * Click listener that shows a landing screen inside OtherActivity. It builds a LandingFragment
 * with newInstance(false, "other") and commits it through ViewsKt.commitFragment into the
 * OtherContainer view, tagged "FragmentLanding".
 */
package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

import app.binding.OtherActivityBinding;
import app.landing.LandingFragment;

import app.core.extensions.ViewsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLandingClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public FragmentLandingClick(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LandingFragment landingFragment = LandingFragment.newInstance(false, "other");
        OtherActivityBinding otherActivityBinding = activity.binding;
        // binding is read directly from the activity, so a click that arrives before it is
        // assigned throws Kotlin's uninitialized-property exception instead of committing into a
        // missing container.
        if (otherActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment's target is the container's view id, so OtherContainer must already be in
        // the layout when the commit runs.
        ViewsKt.commitFragment(activity, landingFragment, otherActivityBinding.OtherContainer.getId(), "FragmentLanding");
    }
}
