/*
 * Holds the two settings of a split transition as attributes: orient, an STDirection, and dir, an
 * STTransitionInOutDirectionType. Its dir key string is the same one CTInOutTransition uses, but
 * here it is read from this element's own attributes.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_SplitTransition
 */
public class CTSplitTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STDirection")
    private static final String orientKey = "orient";

    @Information("com.tf.showviewer.doc.anim.STTransitionInOutDirectionType")
    private static final String dirKey = "dir";

    public CTSplitTransition(String name) {
        super(name);
    }

    public STDirection getOrient() {
        return (STDirection) getAttribute(orientKey);
    }

    public void setOrient(STDirection orient) {
        setAttribute(orientKey, orient);
    }

    public STTransitionInOutDirectionType getDir() {
        return (STTransitionInOutDirectionType) getAttribute(dirKey);
    }

    public void setDir(STTransitionInOutDirectionType dir) {
        setAttribute(dirKey, dir);
    }

}
