package app.adjust.config;

/**
 * Combines two component interfaces and declares no members of its own.
 */
public abstract class BaseHolder implements h.a.a.e.b.d.b, h.a.b.a
{
}
