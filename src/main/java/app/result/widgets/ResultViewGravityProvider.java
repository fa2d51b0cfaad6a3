package app.result.widgets;

import com.dortevex.lens.widget.ResultView;

/** Gives every item the gravity 17 (center) */
public final class ResultViewGravityProvider implements com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ResultViewGravityProvider instance = new ResultViewGravityProvider();

    @Override
    public final int getItemGravity(int it) {
        int defaultIndex = ResultView.DEFAULT_INDEX;
        // Item index is ignored. 17 = 16 | 1, vertical plus horizontal center.
        return 17;
    }

}
