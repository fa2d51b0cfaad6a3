/*
 * Base activity that creates its ActivityComponentManager lazily, exactly once. In its constructor
 * it registers a listener that injects the activity when its context becomes available. It also
 * wraps the default ViewModel factory through CoroutineUtils.
 */
package app.camera;

import androidx.appcompat.app.AppCompatActivity;

import app.other.data.CoroutineUtils;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets later calls skip the lock once
        // the manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseActivity() {
        super();
        // Registering here, in the constructor, ensures the listener is in place before any
        // context callback fires.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }
}
