package app.language;

import android.view.View;

import androidx.fragment.app.Fragment;

import j.p.c.j_2;

public final class CloseClickListener implements View.OnClickListener {
    public final LanguagesFragment fragment;
    @Override public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int i = LanguagesFragment.unusedFlag;
        j_2.f(fragment, "this$0");
        // Closing pops the support fragment manager back stack.
        fragment.r0().getSupportFragmentManager().X();
    }

    public CloseClickListener(LanguagesFragment fragment) {
        this.fragment = fragment;
    }
}
