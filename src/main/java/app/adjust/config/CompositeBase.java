package app.adjust.config;

import app.camera.CameraActivityInjector;
import app.contactus.ContactUsCallback;
import app.dashboard2.DashboardCallback;
import app.onboarding.OnboardingInjector;
import app.other.listeners.OtherActivityInjector;
import app.pet.translator.audio.ObnoLixActivityInjector;
import app.splash.init.SplashActivityInjector;
import app.validation.ValidationActivityInjector;

/**
 * Combines the activity-level injector interfaces, so one component object can be cast to any of
 * them.
 */
public abstract class CompositeBase
    implements CameraActivityInjector, ContactUsCallback, DashboardCallback, OnboardingInjector, OtherActivityInjector, ObnoLixActivityInjector, SplashActivityInjector, ValidationActivityInjector, h.a.a.e.b.a, h.a.a.e.c.f_2.a, h.a.b.a
{
}
