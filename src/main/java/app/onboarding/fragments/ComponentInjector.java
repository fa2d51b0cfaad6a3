package app.onboarding.fragments;

public interface ComponentInjector {
    void injectFragment(OnboardingFragment1 fragment);
}
