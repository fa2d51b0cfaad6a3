package app.validation;

import com.dortevex.lens.ui.validation.ValidationActivity;

/** Injects the dependencies of {@link ValidationActivity} */
public interface ValidationActivityInjector {
    /**
     * The component must implement this, or the cast in ValidationInjectionListener fails.
     */
    void inject(ValidationActivity activity);
}
