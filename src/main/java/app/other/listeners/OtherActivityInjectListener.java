/*
 * Listener that runs Hilt injection for OtherActivity when OtherActivityBase's context becomes
 * available. It casts the generated component to OtherActivityInjector and passes in the holder.
 */
package app.other.listeners;

import android.content.Context;

import com.dortevex.lens.ui.other.OtherActivity;

public class OtherActivityInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final OtherActivityBase holder;

    public OtherActivityInjectListener(OtherActivityBase holder) {
        this.holder = holder;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only once, when its context becomes available
        if (!holder.injected) {
            // The flag is set before inject is called, so a repeated callback skips injection even
            // if the first one fails partway.
            holder.injected = true;
            ((OtherActivityInjector) (holder).generatedComponent()).inject((OtherActivity) (holder));
        }
    }
}
