// Stand-in for ML Kit text recognition (its recognizer can't load here): hands out the recognizer.
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // The options are ignored here; ML Kit uses them to choose its recognizer.
        return new TextRecognizer();
    }
}
