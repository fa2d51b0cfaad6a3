/*
 * Base splash activity that builds its Hilt activity component on demand and injects itself once
 * its context is ready. The instance initializer registers an InjectionContextListener, which
 * calls generatedComponent() and casts the result to SplashActivityInjector. generatedComponent()
 * creates the ActivityComponentManager under componentLock at most once, and the injected flag,
 * shared with the listener, keeps injection to one run.
 */
package app.splash.init;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.other.data.CoroutineUtils;

/** Base of the splash screen that lazily creates its component and gets itself injected. */
public abstract class InjectableSplashActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Stays null until the first generatedComponent() call.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager = null;

    public final Object componentLock = new Object();

    /**
     * Written and read by InjectionContextListener; once true, later context callbacks skip
     * injection.
     */
    public boolean injected = false;

    {
        // Registered in the initializer so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new InjectionContextListener(this));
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
