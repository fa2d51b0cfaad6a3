package app.adjust.config;

/**
 * Includes ApplicationInjector, which BaseApplication.onCreate() casts its component to.
 */
public abstract class BaseWorker implements ApplicationInjector, h.a.a.d.a, h.a.a.e.c.c.a, h.a.a.e.c.g_2.a, h.a.b.a
{
}
