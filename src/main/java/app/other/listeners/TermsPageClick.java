/*
 * Forwards each click to the activity passed at construction and ignores the clicked view, so
 * every view sharing this listener opens one page.
 */
package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

public final class TermsPageClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public TermsPageClick(OtherActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens static page 2, the terms; pages 1 and 3 come from the sibling listeners.
     */
    @Override
    public final void onClick(View view) {
        activity.openStaticPage(2);
    }
}
