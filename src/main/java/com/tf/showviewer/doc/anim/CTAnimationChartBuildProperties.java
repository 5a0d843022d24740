/*
 * Typed accessors for a chart build's properties, kept in the element's attribute map: the build
 * type under "bld" and the animate-background flag under "animBg". Each getter casts whatever is
 * stored under its key, and gives null when nothing is stored.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationChartBuildProperties
 *          bld pptx:ST_AnimationChartBuildType ctx:1
 *          animBg xsd:boolean ? ctx:1
 * </pre>
 */
// CT_AnimationChartBuildProperties
public class CTAnimationChartBuildProperties extends DocElement {

    /**
     * The annotation names the same class the getter casts to, so a stored value of another class
     * makes getBuildType throw ClassCastException.
     */
    @Information("com.tf.showviewer.doc.anim.STAnimationChartBuildType")
    private static final String BUILD_TYPE_KEY = "bld";

    @Information("java.lang.Boolean")
    private static final String ANIM_BG_KEY    = "animBg";

    public CTAnimationChartBuildProperties(final String name) {
        super(name);
    }

    public STAnimationChartBuildType getBuildType() {
        return (STAnimationChartBuildType) getAttributeValue(BUILD_TYPE_KEY);
    }

    public void setBuildType(final STAnimationChartBuildType value) {
        setAttributeValue(BUILD_TYPE_KEY, value);
    }

    public Boolean getAnimBg() {
        return (Boolean) getAttributeValue(ANIM_BG_KEY);
    }

    public void setAnimBg(final Boolean value) {
        setAttributeValue(ANIM_BG_KEY, value);
    }

}
