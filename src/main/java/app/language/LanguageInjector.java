package app.language;

/**
 * The object from b() must implement this, or inject() fails on its cast.
 */
public interface LanguageInjector {

  void injectFragment(LanguagesFragment unsafeCasted);
}
