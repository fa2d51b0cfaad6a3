package app.adjust.config;

import app.core.support.MessageServiceInjector;

/**
 * Includes MessageServiceInjector, which BaseMessageService casts its component to.
 */
public abstract class BaseProvider implements MessageServiceInjector, h.a.b.a
{
}
