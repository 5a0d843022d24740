/*
 * Transition element with one attribute, "dir", holding a corner direction; getDirection casts the
 * stored value and gives null when it is unset.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_CornerDirectionTransition
 *          dir pptx:ST_TransitionCornerDirectionType ctx:1
 * </pre>
 */
// CT_CornerDirectionTransition
public class CTCornerDirectionTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STTransitionCornerDirectionType")
    private static final String DIR_KEY = "dir";

    public CTCornerDirectionTransition(final String name) {
        super(name);
    }

    public STTransitionCornerDirectionType getDirection() {
        return (STTransitionCornerDirectionType) getAttributeValue(DIR_KEY);
    }

    public void setDirection(final STTransitionCornerDirectionType value) {
        setAttributeValue(DIR_KEY, value);
    }

}
