/*
 * Holds the activity it was built with and ignores the clicked view. Any view this listener is set
 * on opens the same static page on that activity.
 */
package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

public final class PrivacyPageClick implements View.OnClickListener
{
    /**
     * The activity that every click is forwarded to.
     */
    public final OtherActivity activity;

    public PrivacyPageClick(OtherActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens static page 1, the privacy policy; the terms and home listeners pass 2 and 3 to the
     * same method.
     */
    @Override
    public final void onClick(View view) {
        activity.openStaticPage(1);
    }
}
