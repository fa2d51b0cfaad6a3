package app.adjust.config;

import android.app.Application;

import com.dortevex.lens.LensApplication;

public abstract class BaseApplication extends Application implements h.a.b.b
{
    public final h.a.a.e.c.d componentManager;

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector)this.b()).inject((LensApplication)this);
        super.onCreate();
    }

    public BaseApplication() {
        super();
        this.componentManager = new h.a.a.e.c.d(new h.a.a.e.c.e_2() { });
    }
}
