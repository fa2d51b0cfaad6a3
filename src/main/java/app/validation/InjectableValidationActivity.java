package app.validation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.other.data.CoroutineUtils;

/** Base of {@link com.dortevex.lens.ui.validation.ValidationActivity} that gets it injected through {@link ValidationActivityInjector} */
public abstract class InjectableValidationActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile is required for the unlocked null check in generatedComponent() to be correct.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

    public final Object componentLock = new Object();

    public boolean injected = false;

    {
        // Added in the initializer so the listener exists before the context becomes available.
        addOnContextAvailableListener(new ValidationInjectionListener(this));
    }

    /** creates the component manager once (double-checked locking) and returns its component. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
