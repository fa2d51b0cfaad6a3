// Stand-in for ML Kit text recognition, whose recognizer is a native or Play-services part that can't load
// here: the Latin-script options.
package com.google.mlkit.vision.text.latin;

/**
 * Holds no settings, unlike ML Kit's options, whose Builder can also set an executor.
 */
public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
