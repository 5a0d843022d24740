/*
 * Carries a single Boolean attribute, thruBlk, in the inherited attribute store. CTSlideTransition
 * uses this type for both its cut effect and its fade effect.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_OptionalBlackTransition
 */
public class CTOptionalBlackTransition extends DocElement {

    @Information("java.lang.Boolean")
    private static final String thruBlkKey = "thruBlk";

    public CTOptionalBlackTransition(String name) {
        super(name);
    }

    public Boolean getThruBlk() {
        return (Boolean) getAttribute(thruBlkKey);
    }

    public void setThruBlk(Boolean thruBlk) {
        setAttribute(thruBlkKey, thruBlk);
    }

}
