/*
 * Abstract Hilt activity-scoped component type that gathers the camera, contact, dashboard,
 * onboarding, other, audio, splash and validation injectors with the Hilt activity entry points.
 */
package app.adjust.config;

import app.camera.CameraActivityInjector;
import app.contactus.ContactUsCallback;
import app.dashboard.DashboardCallback;
import app.onboarding.OnboardingInjector;
import app.other.listeners.OtherActivityInjector;
import app.pet.translator.audio.ObnoLixActivityInjector;
import app.splash.init.SplashActivityInjector;
import app.validation.ValidationActivityInjector;

/**
 * Declares no members of its own; every method comes from the implemented interfaces, so only a
 * concrete subclass supplies their bodies.
 */
public abstract class ActivityC
    implements CameraActivityInjector, ContactUsCallback, DashboardCallback, OnboardingInjector, OtherActivityInjector, ObnoLixActivityInjector, SplashActivityInjector, ValidationActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
