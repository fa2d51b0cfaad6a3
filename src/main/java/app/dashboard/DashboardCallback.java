package app.dashboard;

import com.dortevex.lens.ui.dashboard.MainActivity;

/**
 * The injection listener casts the generated component to this type to inject MainActivity.
 */
public interface DashboardCallback {
  void inject(MainActivity activity);
}
