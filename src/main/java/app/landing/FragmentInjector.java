package app.landing;

/**
 * The object from b() must implement this, or inject() fails on its cast.
 */
public interface FragmentInjector {

  void injectFragment(LandingFragment unsafeCasted);
}
