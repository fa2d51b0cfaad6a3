package app.staticpage.listeners;

import android.view.View;

import com.dortevex.lens.ui.static_.StaticPageActivity;

/** Listens for the close button selection and finishes the static page activity */
public final class StaticPageCloseListener implements View.OnClickListener {

    public final StaticPageActivity activity;

    public StaticPageCloseListener(StaticPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Any click on this listener's view finishes the page. No result is set and no state is
        // checked.
        activity.finish();
    }

}
