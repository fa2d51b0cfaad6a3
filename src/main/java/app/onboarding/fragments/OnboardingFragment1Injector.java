/*
 * Lets the fragment component inject the first onboarding page's fields when asked.
 */
package app.onboarding.fragments;

public interface OnboardingFragment1Injector {
    void injectFragment(OnboardingFragment1 fragment);
}
