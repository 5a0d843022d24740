/*
 * Holds the animation target as a named child element, either a diagram element under "dgm" or a
 * chart element under "chart". Each getter fetches the child by its key and casts it to the
 * annotated class.
 */
package com.tf.showviewer.doc.anim;

/**
 * <pre>
 * CT_AnimationElementChoice
 *          dgm pptx:CT_AnimationDgmElement ctx:2
 *          chart pptx:CT_AnimationChartElement ctx:2
 * </pre>
 */
// CT_AnimationElementChoice
public class CTAnimationElementChoice extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTAnimationDgmElement")
    private static final String DGM_KEY   = "dgm";

    @Information("com.tf.showviewer.doc.anim.CTAnimationChartElement")
    private static final String CHART_KEY = "chart";

    public CTAnimationElementChoice(final String name) {
        super(name);
    }

    /**
     * A child under "dgm" of another class makes this cast throw ClassCastException.
     */
    public CTAnimationDgmElement getDgm() {
        return (CTAnimationDgmElement) getChildByName(DGM_KEY);
    }

    public void setDgm(final CTAnimationDgmElement dgm) {
        setChildByName(DGM_KEY, dgm);
    }

    public CTAnimationChartElement getChart() {
        return (CTAnimationChartElement) getChildByName(CHART_KEY);
    }

    public void setChart(final CTAnimationChartElement chart) {
        setChildByName(CHART_KEY, chart);
    }

}
