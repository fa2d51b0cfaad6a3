/*
 * A click listener that keeps one activity reference and forwards every click to that activity's
 * static-page opener. It ignores which view was clicked.
 */
package app.other.listeners;

import android.view.View;

import com.dortevex.lens.ui.other.OtherActivity;

public final class HomePageClick implements View.OnClickListener
{
    /**
     * The activity that every click is forwarded to.
     */
    public final OtherActivity activity;

    public HomePageClick(OtherActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens static page 3, the home page; the privacy and terms listeners pass 1 and 2 to the same
     * method.
     */
    @Override
    public final void onClick(View view) {
        activity.openStaticPage(3);
    }
}
