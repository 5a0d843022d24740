package com.tf.showviewer.text;

/**
 * Gives the font name for a font index of the text's runs (the document's font table).
 */
public interface FontNameProvider {

    /**
     * Returns the name of the font with the given index, or null if there is none.
     */
    String getFontName(int fontID);
}
