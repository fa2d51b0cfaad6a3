package app.adjust.config;

/**
 * Combines several component interfaces and declares no members of its own.
 */
public abstract class BaseModule implements h.a.a.c.a, h.a.a.e.c.a.a_2, h.a.a.e.c.c.c_2, h.a.b.a
{
}
