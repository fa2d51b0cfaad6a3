package app.splash.init;

import com.dortevex.lens.ui.splash.SplashActivity;

/**
 * The object returned from generatedComponent() is cast to this interface.
 */
public interface SplashActivityInjector {
    /**
     * Called at most once per activity.
     */
    void inject(SplashActivity activity);
}
