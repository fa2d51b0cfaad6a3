package app.adjust.config;

import app.landing.FragmentInjector;
import app.language.LanguageInjector;
import app.adjust.config.ui.onboarding.fragments.AdLoadingInjector;
import app.onboarding.fragments.ComponentInjector;

/**
 * Groups these fragment-level injector interfaces so a single component can serve each of them.
 */
public abstract class FragmentC implements FragmentInjector, LanguageInjector, ComponentInjector, AdLoadingInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
