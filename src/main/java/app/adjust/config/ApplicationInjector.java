/*
 * Injection contract that BaseApplication.onCreate calls on the LensApplication instance.
 */
package app.adjust.config;

import com.dortevex.lens.LensApplication;

public interface ApplicationInjector {
    void inject(LensApplication application);
}
