package app.pet.translator.audio;

import com.dortevex.lens.ui.pet_translator.ObnoLixActivity;

/**
 * The object returned by ObnoLixActivityBase.generatedComponent() must implement this, or injection fails
 * with a ClassCastException.
 */
public interface ObnoLixActivityInjector {
    void inject(ObnoLixActivity obnoLixActivity);
}
