package app.other.listeners;

import androidx.appcompat.app.AppCompatActivity;

import f.u.h0;

import app.other.data.CoroutineUtils;

public abstract class OtherActivityBase extends AppCompatActivity implements h.a.b.b {
    public volatile h.a.a.e.c.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public OtherActivityBase() {
        // Registered in the constructor, so the listener is in place before the first
        // context-available dispatch.
        addOnContextAvailableListener(new OtherActivityInjectListener(this));
    }

    @Override
    public final Object b() {
        // Volatile field plus a second check inside the lock: concurrent callers still create only
        // one component manager per activity.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h.a.a.e.c.a(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public h0.b getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so view models made with it go through CoroutineUtils.
        return CoroutineUtils.createHiltViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
