/*
 * Diagram build properties kept as attributes: the build type under "bld" and the reverse flag
 * under "rev". Getters cast the stored value to the annotated class and give null when it is
 * unset.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationDgmBuildProperties
 *          bld pptx:ST_AnimationDgmBuildType ctx:1
 *          rev xsd:boolean ? ctx:1
 * </pre>
 */
// CT_AnimationDgmBuildProperties
public class CTAnimationDgmBuildProperties extends DocElement {

    @Information("com.tf.showviewer.doc.anim.STAnimationDgmBuildType")
    private static final String BUILD_TYPE_KEY = "bld";

    @Information("java.lang.Boolean")
    private static final String REVERSE_KEY    = "rev";

    public CTAnimationDgmBuildProperties(final String name) {
        super(name);
    }

    public STAnimationDgmBuildType getBuildType() {
        return (STAnimationDgmBuildType) getAttributeValue(BUILD_TYPE_KEY);
    }

    public void setBuildType(final STAnimationDgmBuildType value) {
        setAttributeValue(BUILD_TYPE_KEY, value);
    }

    /**
     * Boolean rather than boolean, so an absent "rev" reads as null, not false.
     */
    public Boolean getReverse() {
        return (Boolean) getAttributeValue(REVERSE_KEY);
    }

    public void setReverse(final Boolean value) {
        setAttributeValue(REVERSE_KEY, value);
    }

}
