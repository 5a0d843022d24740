/*
 * Targets one diagram element for animation: an id under "id" and a build step under "bldStep",
 * both stored as attributes.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationDgmElement
 *          id pptx:ST_TLDgmIdRef ctx:1
 *          bldStep pptx:ST_DgmBuildStep ctx:1
 * </pre>
 */
// CT_AnimationDgmElement
public class CTAnimationDgmElement extends DocElement {

    @Information("java.lang.Object")
    private static final String ID_KEY         = "id";

    @Information("com.tf.showviewer.doc.anim.STDgmBuildStep")
    private static final String BUILD_STEP_KEY = "bldStep";

    public CTAnimationDgmElement(final String name) {
        super(name);
    }

    /**
     * The id is stored and returned untyped, as its java.lang.Object annotation says, so callers
     * must check its class before use.
     */
    public Object getId() {
        return getAttributeValue(ID_KEY);
    }

    public void setId(final Object value) {
        setAttributeValue(ID_KEY, value);
    }

    public STDgmBuildStep getBuildStep() {
        return (STDgmBuildStep) getAttributeValue(BUILD_STEP_KEY);
    }

    public void setBuildStep(final STDgmBuildStep value) {
        setAttributeValue(BUILD_STEP_KEY, value);
    }

}
