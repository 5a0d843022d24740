package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_Empty
 * </pre>
 */
// CT_Empty
public class CTEmpty extends UnmodifiableDocElement {

    /**
     * An unmodifiable element that only carries its name.
     */
    public CTEmpty(final String name) {
        super(name);
    }

}
