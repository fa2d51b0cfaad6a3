/*
 * Base for the dashboard activity that sets up Hilt injection. The constructor registers a
 * listener that injects MainActivity once a context is available. The component manager is created
 * lazily the first time the component is requested.
 */
package app.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import app.other.data.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;

public abstract class DashboardBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * created by another thread.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by the injection listener, which keeps injection to a single run.
   */
  public boolean injected = false;

  public DashboardBaseActivity() {
    addOnContextAvailableListener(new DashboardInjectionListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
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
    return CoroutineUtils.hiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
