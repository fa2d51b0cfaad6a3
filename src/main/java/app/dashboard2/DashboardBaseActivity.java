package app.dashboard2;

import androidx.appcompat.app.AppCompatActivity;

import app.other.data.CoroutineUtils;

import f.u.h0;

/**
 * Base for MainActivity. The constructor registers injection for the first context-available
 * event, and the default view-model factory is wrapped.
 */
public abstract class DashboardBaseActivity extends AppCompatActivity implements h.a.b.b {
  /**
   * volatile, so the unlocked first read in b() sees a fully built manager.
   */
  public volatile h.a.a.e.c.a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DashboardBaseActivity() {
    addOnContextAvailableListener(new DashboardInjectionListener(this));
  }

  @Override
  public final Object b() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new h.a.a.e.c.a(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public h0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.hiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
