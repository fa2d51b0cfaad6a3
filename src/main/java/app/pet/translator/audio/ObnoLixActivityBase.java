/*
 * Hilt base activity for ObnoLixActivity. The constructor registers ObnoLixInjectListener, which
 * injects the activity once its context is available. generatedComponent creates the
 * ActivityComponentManager lazily and only once. The default ViewModel factory is wrapped by
 * CoroutineUtils.createHiltViewModelFactory.
 */
package app.pet.translator.audio;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.other.data.CoroutineUtils;

public abstract class ObnoLixActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check in generatedComponent see a manager that another
     * thread has fully assigned.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by ObnoLixInjectListener so that inject runs at most once per instance.
     */
    public boolean injected = false;

    public ObnoLixActivityBase() {
        addOnContextAvailableListener(new ObnoLixInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the synchronized block is entered only while the manager is
        // null, and the second check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
