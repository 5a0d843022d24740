/*
 * Carries a single STTransitionSideDirectionType attribute under "dir" in the inherited attribute
 * store. CTSlideTransition uses this type for its push effect and its wipe effect.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_SideDirectionTransition
 */
public class CTSideDirectionTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STTransitionSideDirectionType")
    private static final String dirKey = "dir";

    public CTSideDirectionTransition(String name) {
        super(name);
    }

    public STTransitionSideDirectionType getDir() {
        return (STTransitionSideDirectionType) getAttribute(dirKey);
    }

    public void setDir(STTransitionSideDirectionType dir) {
        setAttribute(dirKey, dir);
    }

}
