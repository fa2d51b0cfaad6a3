package app.onboarding.fragments;

/** The last onboarding page's base: the same injection as the first page's. */
public abstract class InjectableSupportFragment extends InjectableFragment {
}
