package app.other.listeners;

import com.dortevex.lens.ui.other.OtherActivity;

/**
 * The object returned by OtherActivityBase.generatedComponent() must implement this, or injection fails with a
 * ClassCastException.
 */
public interface OtherActivityInjector {
    void inject(OtherActivity otherActivity);
}
