/*
 * Closes the languages screen by popping the top entry off the host activity's back stack;
 * requireActivity throws if the fragment is detached.
 */
package app.language;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final LanguagesFragment fragment;
    @Override public final void onClick(View view) {
        fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    public CloseClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }
}
