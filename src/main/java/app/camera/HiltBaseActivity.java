package app.camera;

import androidx.appcompat.app.AppCompatActivity;

import app.other.data.CoroutineUtils;
import f.u.h0;

public abstract class HiltBaseActivity extends AppCompatActivity implements h.a.b.b {
    public volatile h.a.a.e.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked locking. componentManager is volatile, so other threads never see a
        // partly built manager.
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new h.a.a.e.c.a(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public h0.b getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltBaseActivity() {
        super();
        // Registered in the constructor, so injection runs when the context first becomes
        // available, before onCreate.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }
}
