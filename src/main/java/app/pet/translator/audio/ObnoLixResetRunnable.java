/*
 * Main-thread runnable posted by ObnoLixAudioRunnable when a recording yields no result and
 * attempts remain. It stops the pulse animation, clears the result text, then clicks the mic
 * button so that ObnoLixMicClick starts another attempt.
 */
package app.pet.translator.audio;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;

import app.binding.ObnoLixBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ObnoLixResetRunnable implements Runnable
{
    public final ObnoLixActivity activity;

    public ObnoLixResetRunnable(ObnoLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ObnoLixBinding obnoLixBinding = activity.binding;
        // binding is re-read and null-checked before each of the three view accesses, and a null
        // at any point throws Kotlin's uninitialized-property exception.
        if (obnoLixBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pulse is stopped before the click so that ObnoLixMicClick can start it again for the
        // new attempt.
        obnoLixBinding.pulseAnimation.stop();
        ObnoLixBinding obnoLixBinding2 = activity.binding;
        if (obnoLixBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        obnoLixBinding2.resultText.clear();
        ObnoLixBinding obnoLixBinding3 = activity.binding;
        if (obnoLixBinding3 != null) {
            // The mic click comes last and re-enters ObnoLixMicClick, so the pulse and
            // result text are reset before the next attempt.
            obnoLixBinding3.micButton.performClick();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
