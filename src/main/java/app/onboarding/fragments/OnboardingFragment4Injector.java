/*
 * Lets the fragment component inject the fourth onboarding page's fields when asked.
 */
package app.onboarding.fragments;

public interface OnboardingFragment4Injector {
    void injectFragment(OnboardingFragment4 fragment);
}
