/*
 * Base activity for the onboarding screen. It builds the screen's component lazily, injects the
 * activity's fields once, and makes its view models come from the component. Injection runs from a
 * context-available listener, so the fields are filled during onCreate, before a subclass's own
 * code after super.onCreate uses them. The component manager is created on first use and shared by
 * every later call.
 */
package app.onboarding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dortevex.lens.ui.onboarding.OnboardingActivity;

import app.other.data.CoroutineUtils;

/** Base of the onboarding screen: builds its component once and gets itself injected. */
public abstract class InjectedAppCompatActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedAppCompatActivity() {
        // Registered in the constructor, before any context exists. The listener fires once
        // onCreate makes the context available.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                // The flag is set before injecting, so the body runs once per instance. The cast
                // means only an OnboardingActivity may extend this class.
                injected = true;
                ((OnboardingInjector) generatedComponent()).inject((OnboardingActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from each creating a manager.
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
        // View models are built through the component's factory, which falls back to the default
        // factory for any others.
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
