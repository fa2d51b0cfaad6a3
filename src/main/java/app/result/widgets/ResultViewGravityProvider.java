package app.result.widgets;

import android.view.Gravity;

/** Gives every item the gravity Gravity.CENTER */
public final class ResultViewGravityProvider implements com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ResultViewGravityProvider instance = new ResultViewGravityProvider();

    @Override
    public final int getItemGravity(int it) {
        // Item index is ignored: every chip is centred both ways.
        return Gravity.CENTER;
    }

}
