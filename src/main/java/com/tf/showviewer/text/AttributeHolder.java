package com.tf.showviewer.text;

import javax.swing.text.AttributeSet;

/**
 * Something that holds a whole attribute set that can be swapped (an outline element's
 * attributes, so that undo can put the old set back).
 */
public interface AttributeHolder {

    AttributeSet getAttributes();

    /**
     * Replaces the whole set rather than merging into it, so an earlier set from getAttributes can
     * be put back.
     */
    void setAttributes(AttributeSet attributes);
}
