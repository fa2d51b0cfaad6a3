/*
 * Listener that runs Hilt injection for ObnoLixActivity when ObnoLixActivityBase's context becomes
 * available. It casts the generated component to ObnoLixActivityInjector and passes in the holder.
 */
package app.pet.translator.audio;

import android.content.Context;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;

public class ObnoLixInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ObnoLixActivityBase holder;

    public ObnoLixInjectListener(ObnoLixActivityBase holder) {
        this.holder = holder;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only once, when its context becomes available
        if (!holder.injected) {
            // The flag is set before inject is called, so a repeated callback skips injection even
            // if the first one fails partway.
            holder.injected = true;
            ((ObnoLixActivityInjector) (holder).generatedComponent()).inject((ObnoLixActivity) (holder));
        }
    }
}
