package app.adjust.config.ui.onboarding.fragments;

import app.onboarding.fragments.OnboardingFragment4;

public interface AdLoadingInjector {
    void injectFragment(OnboardingFragment4 fragment);
}
