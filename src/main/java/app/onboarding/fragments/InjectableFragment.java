/*
 * Base fragment for the onboarding pages that get injected fields. On first attach it wraps the
 * host context in Hilt's fragment context, builds the component and injects the fragment, choosing
 * the injector by the fragment's concrete class. getContext and the layout inflater hand out the
 * wrapped context, and view models come through the component's factory.
 */
package app.onboarding.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.other.data.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Base of the onboarding pages that get fields injected: builds the component once and injects on attach. */
public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Made once from the host's own context and kept across later attaches.
        if (contextWrapper == null) contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        if (!injected) {
            // The flag is set first, so injection happens only once even if the fragment is
            // attached again.
            injected = true;
            Object component = generatedComponent();
            // Any subclass that is not OnboardingFragment1 is cast to OnboardingFragment4, so only
            // these two pages may extend this class.
            if (this instanceof OnboardingFragment1) ((OnboardingFragment1Injector) component).injectFragment((OnboardingFragment1) this);
            else ((OnboardingFragment4Injector) component).injectFragment((OnboardingFragment4) this);
        }
    }

    @Override
    public Context getContext() {
        // Null while detached, like a plain Fragment. While attached it returns the wrapper, so
        // lookups through this context reach the component.
        return super.getContext() == null ? null : contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get the wrapped context rather than the bare activity.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come through the component's factory, which falls back to the default
        // factory for any others.
        return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (this) {
                // The same double-checked locking, using the fragment itself as the lock. The
                // volatile field makes the created manager visible to other threads.
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }
}
