/*
 * Abstract Hilt service component that adds the message service injector.
 */
package app.adjust.config;

import app.core.support.MessageServiceInjector;

public abstract class ServiceC implements dagger.hilt.android.components.ServiceComponent, MessageServiceInjector, dagger.hilt.internal.GeneratedComponent
{
}
