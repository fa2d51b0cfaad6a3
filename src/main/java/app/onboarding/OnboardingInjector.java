/*
 * Lets the activity component inject OnboardingActivity's fields when asked.
 */
package app.onboarding;

import com.dortevex.lens.ui.onboarding.OnboardingActivity;

public interface OnboardingInjector {
    void inject(OnboardingActivity activity);
}
