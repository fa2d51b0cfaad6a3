/*
 * Abstract Hilt fragment-scoped component that gathers the landing, language and two onboarding
 * fragment injectors with the Hilt fragment entry points.
 */
package app.adjust.config;

import app.landing.FragmentInjector;
import app.language.LanguageInjector;
import app.onboarding.fragments.OnboardingFragment4Injector;
import app.onboarding.fragments.OnboardingFragment1Injector;

public abstract class FragmentC implements FragmentInjector, LanguageInjector, OnboardingFragment1Injector, OnboardingFragment4Injector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
