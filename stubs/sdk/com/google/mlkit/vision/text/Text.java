// Stand-in for ML Kit text recognition: the text found in an image, lines joined by newlines.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
