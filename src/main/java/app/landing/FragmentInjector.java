package app.landing;

/**
 * The object from generatedComponent() must implement this, or inject() fails on its cast.
 */
public interface FragmentInjector {

  void injectFragment(LandingFragment unsafeCasted);
}
