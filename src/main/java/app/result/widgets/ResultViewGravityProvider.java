package app.result.widgets;

/** Gives every item the gravity 17 (center) */
public final class ResultViewGravityProvider implements com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ResultViewGravityProvider instance = new ResultViewGravityProvider();

    @Override
    public final int getItemGravity(int it) {
        // Item index is ignored. 17 = 16 | 1, vertical plus horizontal center.
        return 17;
    }

}
