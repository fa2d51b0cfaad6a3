package app.language;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final LanguagesFragment fragment;
    @Override public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Closing pops the support fragment manager back stack.
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public CloseClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }
}
