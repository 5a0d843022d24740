/*
 * Transition element with one attribute, "dir", holding one of eight directions; getDirection
 * casts the stored value and gives null when it is unset.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_EightDirectionTransition
 *          dir pptx:ST_TransitionEightDirectionType ctx:1
 * </pre>
 */
// CT_EightDirectionTransition
public class CTEightDirectionTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STTransitionEightDirectionType")
    private static final String DIR_KEY = "dir";

    public CTEightDirectionTransition(final String name) {
        super(name);
    }

    public STTransitionEightDirectionType getDirection() {
        return (STTransitionEightDirectionType) getAttributeValue(DIR_KEY);
    }

    public void setDirection(final STTransitionEightDirectionType value) {
        setAttributeValue(DIR_KEY, value);
    }

}
