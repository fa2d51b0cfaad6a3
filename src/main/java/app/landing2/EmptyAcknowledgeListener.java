package app.landing2;

/**
 * Shared no-op callback that ignores the billing result it is given.
 */
public final class EmptyAcknowledgeListener implements g.a.a.a.b {
    public static final EmptyAcknowledgeListener INSTANCE = new EmptyAcknowledgeListener();
    @Override
    public final void a(g.a.a.a.i_2 billingResult) {
    }
}
