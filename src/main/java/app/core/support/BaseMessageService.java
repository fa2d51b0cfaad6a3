/*
 * Firebase messaging service base that creates its Hilt service component on demand and injects
 * DortevexMessageService once, before the platform onCreate runs.
 */
package app.core.support;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dortevex.lens.base.DortevexMessageService;

public abstract class BaseMessageService extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object>
{
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager component;
    final public Object lock;
    public boolean initialized;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one ServiceComponentManager is
        // created even when several threads ask at once.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate on the same instance from injecting twice; the cast
        // throws unless this is a DortevexMessageService.
        if (!this.initialized) {
            this.initialized = true;
            ((MessageServiceInjector)this.generatedComponent()).inject((DortevexMessageService)this);
        }
        super.onCreate();
    }

    public BaseMessageService() {
        super();
        this.lock = new Object();
        this.initialized = false;
    }
}
