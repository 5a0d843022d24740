/*
 * Carries a single STDirection attribute under "dir". CTSlideTransition reuses this type for its
 * blinds, checker, comb and randomBar effects.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_OrientationTransition
 */
public class CTOrientationTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STDirection")
    private static final String dirKey = "dir";

    public CTOrientationTransition(String name) {
        super(name);
    }

    public STDirection getDir() {
        return (STDirection) getAttribute(dirKey);
    }

    public void setDir(STDirection dir) {
        setAttribute(dirKey, dir);
    }

}
