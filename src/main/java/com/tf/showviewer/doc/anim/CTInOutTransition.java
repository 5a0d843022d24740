/*
 * Wraps an element whose only data is an STTransitionInOutDirectionType stored under the attribute
 * key "dir". CTSlideTransition uses it for its zoom effect.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_InOutTransition
 */
public class CTInOutTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STTransitionInOutDirectionType")
    private static final String dirKey = "dir";

    public CTInOutTransition(String name) {
        super(name);
    }

    public STTransitionInOutDirectionType getDir() {
        return (STTransitionInOutDirectionType) getAttribute(dirKey);
    }

    public void setDir(STTransitionInOutDirectionType dir) {
        setAttribute(dirKey, dir);
    }

}
