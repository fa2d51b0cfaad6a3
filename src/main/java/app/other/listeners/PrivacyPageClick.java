package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

public final class OtherTabOneClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public OtherTabOneClick(OtherActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens static page 1; tabs two and three pass 2 and 3 to the same method.
     */
    @Override
    public final void onClick(View view) {
        activity.openStaticPage(1);
    }
}
