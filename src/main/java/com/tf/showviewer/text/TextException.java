package com.tf.showviewer.text;

/**
 * Thrown when the text views reach a state they cannot go on from (a stale view, a glyph
 * painter that can't be loaded, a layout that does not advance).
 */
public class TextException extends RuntimeException {

    /**
     * It is unchecked, so views can throw it from methods that declare no exceptions.
     */
    public TextException(String message) {
        super(message);
    }
}
