package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

import kotlin.jvm.internal.Intrinsics;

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
        OtherActivity this$0 = activity;
        int i = OtherActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.openStaticPage(1);
    }
}
