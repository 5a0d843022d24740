/*
 * Targets one part of a chart for animation through three attributes: series index under
 * "seriesIdx", category index under "categoryIdx" and build step under "bldStep". Each getter
 * casts the stored value and gives null when it is unset.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationChartElement
 *          seriesIdx xsd:int ctx:1
 *          categoryIdx xsd:int ctx:1
 *          bldStep pptx:ST_ChartBuildStep ctx:1
 * </pre>
 */
// CT_AnimationChartElement
public class CTAnimationChartElement extends DocElement {

    @Information("java.lang.Integer")
    private static final String SERIES_IDX_KEY   = "seriesIdx";

    @Information("java.lang.Integer")
    private static final String CATEGORY_IDX_KEY = "categoryIdx";

    @Information("com.tf.showviewer.doc.anim.STChartBuildStep")
    private static final String BUILD_STEP_KEY   = "bldStep";

    public CTAnimationChartElement(final String name) {
        super(name);
    }

    /**
     * Returns Integer rather than int, so an unset index comes back null and unboxing it throws
     * NullPointerException.
     */
    public Integer getSeriesIdx() {
        return (Integer) getAttributeValue(SERIES_IDX_KEY);
    }

    public void setSeriesIdx(final Integer value) {
        setAttributeValue(SERIES_IDX_KEY, value);
    }

    public Integer getCategoryIdx() {
        return (Integer) getAttributeValue(CATEGORY_IDX_KEY);
    }

    public void setCategoryIdx(final Integer value) {
        setAttributeValue(CATEGORY_IDX_KEY, value);
    }

    /**
     * Cast to STChartBuildStep, the class the key's annotation names.
     */
    public STChartBuildStep getBuildStep() {
        return (STChartBuildStep) getAttributeValue(BUILD_STEP_KEY);
    }

    public void setBuildStep(final STChartBuildStep value) {
        setAttributeValue(BUILD_STEP_KEY, value);
    }

}
