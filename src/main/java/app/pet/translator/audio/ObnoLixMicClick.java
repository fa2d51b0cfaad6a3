/*
 * Mic click handler for ObnoLixActivity, also triggered by ObnoLixResetRunnable for retries. When
 * the view model's canTranslate(true) is true it calls startLanding("pet_translation_mic").
 * Otherwise it starts the pulse animation and calls decrementLimit(true).
 */
package app.pet.translator.audio;

import android.view.View;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;

import app.binding.ObnoLixBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ObnoLixMicClick implements View.OnClickListener
{
    public final ObnoLixActivity activity;

    public ObnoLixMicClick(ObnoLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getViewModel().canTranslate(true)) {
            activity.getViewModel().startLanding("pet_translation_mic");
        } else {
            ObnoLixBinding obnoLixBinding = activity.binding;
            // A click before binding is assigned throws Kotlin's uninitialized-property exception
            // here, so the animation is never started on a missing view.
            if (obnoLixBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            obnoLixBinding.pulseAnimation.start();
            activity.getViewModel().decrementLimit(true);
        }
    }
}
