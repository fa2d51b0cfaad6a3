/*
 * Hilt base for LanguagesFragment that works like the landing variant. Attaching builds a context
 * wrapper once and then injects once through a lazily made component. The fragment's context and
 * layout inflater are served through Hilt wrappers. The wrapper must exist before inject() runs,
 * and both onAttach overloads keep that order.
 */
package app.language;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.other.data.CoroutineUtils;

import androidx.lifecycle.ViewModelProvider;

public abstract class LanguageHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextAvailable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once through FragmentComponentManager.createContextWrapper; later calls keep the
            // first wrapper.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is captured from the raw context together with the wrapper and is
            // never updated afterwards, because this block runs only once.
            this.contextAvailable = CoroutineUtils.isContextAvailable(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained through this fragment's default factory go through the wrapper
        // CoroutineUtils builds around the stock factory.
        return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a new activity would still hold the old activity's wrapper; in
        // that case this passes false to the check.
        CoroutineUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper null check and the injected flag make this a no-op when the Activity
        // overload has already run during the super call.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater again, so views inflated by the fragment receive the Hilt
        // fragment context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless contextAvailable is true; otherwise the wrapper may be
        // created lazily on this call.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the volatile field is set; the re-check inside the
        // lock stops concurrent callers from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public boolean injected = false;

    public void inject() {
        if (!this.injected) {
            // Marking the fragment as injected before the call means injection happens only once
            // across both onAttach paths; the fragment must be a LanguagesFragment for the cast to
            // succeed.
            this.injected = true;
            ((LanguageInjector) generatedComponent()).injectFragment((LanguagesFragment) this);
        }
    }
}
