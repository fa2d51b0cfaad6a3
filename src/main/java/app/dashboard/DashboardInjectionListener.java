package app.dashboard;

import android.content.Context;

import com.dortevex.lens.ui.dashboard.MainActivity;

/**
 * Listener registered by the base activity's constructor. When a context becomes available, it
 * injects the activity through the generated component, casting the base instance to MainActivity.
 */
public class DashboardInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final DashboardBaseActivity component;

  public DashboardInjectionListener(DashboardBaseActivity component) {
    this.component = component;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject the activity only once.
    if (!component.injected) {
      // The flag is set before injecting, so a repeated context callback skips injection.
      component.injected = true;
      ((DashboardCallback) (component.generatedComponent())).inject((MainActivity) component);
    }
  }
}
