/*
 * Application base that owns the Hilt application component and injects LensApplication from it
 * during onCreate.
 */
package app.adjust.config;

import android.app.Application;

import com.dortevex.lens.LensApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector)this.generatedComponent()).inject((LensApplication)this);
        super.onCreate();
    }

    public BaseApplication() {
        super();
        // The manager builds the component from this supplier on demand, wrapping this application
        // in the context module.
        this.componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                () -> new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(this)));
    }
}
