package app.language;

/**
 * The object from generatedComponent() must implement this, or inject() fails on its cast.
 */
public interface LanguageInjector {

  void injectFragment(LanguagesFragment unsafeCasted);
}
