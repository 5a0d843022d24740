package com.tf.showviewer.text;

import javax.swing.text.SimpleAttributeSet;

/**
 * The attributes new text is typed with in a component of a TextEditorKit. The kit's editor
 * listener keeps them equal to the run before the caret.
 */
public class DefaultInputAttributes extends SimpleAttributeSet {

    /** The kit these attributes belong to. */
    final TextEditorKit kit;

    /**
     * Starts empty; the kit is only stored.
     */
    public DefaultInputAttributes(TextEditorKit kit) {
        this.kit = kit;
    }
}
