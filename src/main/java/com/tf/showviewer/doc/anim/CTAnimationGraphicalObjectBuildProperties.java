/*
 * Build properties for a graphic object, held as optional child elements: diagram build properties
 * under "bldDgm" and chart build properties under "bldChart". Getters fetch by key and cast to the
 * annotated class.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationGraphicalObjectBuildProperties
 *          bldDgm pptx:CT_AnimationDgmBuildProperties ? ctx:2
 *          bldChart pptx:CT_AnimationChartBuildProperties ? ctx:2
 * </pre>
 */
// CT_AnimationGraphicalObjectBuildProperties
public class CTAnimationGraphicalObjectBuildProperties extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTAnimationDgmBuildProperties")
    private static final String BLD_DGM_KEY   = "bldDgm";

    @Information("com.tf.showviewer.doc.anim.CTAnimationChartBuildProperties")
    private static final String BLD_CHART_KEY = "bldChart";

    public CTAnimationGraphicalObjectBuildProperties(final String name) {
        super(name);
    }

    /**
     * The method name reverses the key: getDgmBuild and setDgmBuild use "bldDgm", and the chart
     * pair uses "bldChart".
     */
    public CTAnimationDgmBuildProperties getDgmBuild() {
        return (CTAnimationDgmBuildProperties) getChildByName(BLD_DGM_KEY);
    }

    public void setDgmBuild(final CTAnimationDgmBuildProperties value) {
        setChildByName(BLD_DGM_KEY, value);
    }

    public CTAnimationChartBuildProperties getChartBuild() {
        return (CTAnimationChartBuildProperties) getChildByName(BLD_CHART_KEY);
    }

    public void setChartBuild(final CTAnimationChartBuildProperties value) {
        setChildByName(BLD_CHART_KEY, value);
    }

}
