package com.tf.showviewer.text;

import javax.swing.text.AttributeSet;

/**
 * The key of a paragraph attribute in the text's attribute sets.
 */
public class ParagraphAttributeKey extends TextAttributes implements AttributeSet.ParagraphAttribute {

    /** The value the key stands for when a set does not hold it; null when there is none. */
    private final Object defaultValue;

    public ParagraphAttributeKey(String label, Object defaultValue) {
        super(label);
        this.defaultValue = defaultValue;
    }

    /**
     * This is the default as given; null means the key has none.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }
}
