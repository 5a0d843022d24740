package com.tf.showviewer.text;

/**
 * The key of an attribute that places a text on its slide (slide index, text index, text type) in the text's attribute sets.
 */
public class SlideAttributeKey extends TextAttributes {

    /** The value the key stands for when a set does not hold it; null when there is none. */
    private final Object defaultValue;

    public SlideAttributeKey(String label, Object defaultValue) {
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
