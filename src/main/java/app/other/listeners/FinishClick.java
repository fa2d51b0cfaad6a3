/*
 * Click listener that finishes the stored OtherActivity, whatever view was clicked.
 */
package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

public final class FinishClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public FinishClick(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
