package app.other.listeners;

import android.app.Activity;
import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public FinishClick(OtherActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the held activity whichever view was clicked.
     */
    @Override
    public final void onClick(View view) {
        Activity this$0 = activity;
        int i = OtherActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
