package com.tf.showviewer.doc.anim;

/**
 * It describes the OLE chart element.
 */
public class CTTLOleBuildChart extends BuildElement {

    // Attribute
    /** XML attribute that describes the target shape ID. */
    @Information("java.lang.Long")
    private static final String spidKey = "spid";

    /** XML attribute that describes the target group ID. */
    @Information("java.lang.Long")
    private static final String grpIdKey = "grpId";

    /** XML attribute that describes the expand behavior. */
    @Information("java.lang.Boolean")
    private static final String uiExpandKey = "uiExpand";

    /** XML attribute that describes the build level of the chart animation. */
    @Information("com.tf.showviewer.doc.anim.STTLOleChartBuildType")
    private static final String bldKey = "bld";

    /** XML attribute that describes whether if it has a background in the animation. */
    @Information("java.lang.Boolean")
    private static final String animBgKey = "animBg";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLOleBuildChart(String name) {
        // This build element has only attributes, with no children.
        super(name);
    }

    /**
     * 
     * @return spid which describes the target shape ID.
     */
    public Long getSpid() {
        // spid and grpId are both Longs, matching the graphical object build. Together they name
        // the chart shape and its group.
        return (Long) getAttributeValue(spidKey);
    }

    /**
     * Sets spid which describes the target shape ID.
     * 
     * @param spid
     */
    public void setSpid(Long spid) {
        setAttributeValue(spidKey, spid);
    }

    /**
     * 
     * @return grpId which describe the target group id.
     */
    public Long getGrpId() {
        return (Long) getAttributeValue(grpIdKey);
    }

    /**
     * Sets grpId which describe the target group id.
     * 
     * @param grpId
     */
    public void setGrpId(Long grpId) {
        setAttributeValue(grpIdKey, grpId);
    }

    /**
     * 
     * @return expand which describe whether if it expands.
     */
    public Boolean getUiExpand() {
        return (Boolean) getAttributeValue(uiExpandKey);
    }

    /**
     * Sets expand which describe whether if it expands.
     * 
     * @param uiExpand
     */
    public void setUiExpand(Boolean uiExpand) {
        setAttributeValue(uiExpandKey, uiExpand);
    }

    /**
     * 
     * @return {@link STTLOleChartBuildType} which describe the build level of ot the chart animation.
     */
    public STTLOleChartBuildType getBld() {
        // The build level is held as STTLOleChartBuildType, which is different from the Integer
        // bldLvl used on time nodes.
        return (STTLOleChartBuildType) getAttributeValue(bldKey);
    }

    /**
     * Sets {@link STTLOleChartBuildType} which describe the build level of ot the chart animation.
     * 
     * @param bld
     */
    public void setBld(STTLOleChartBuildType bld) {
        setAttributeValue(bldKey, bld);
    }

    /**
     * 
     * @return animBg which describes whether if it has a background in the animation.
     */
    public Boolean getAnimBg() {
        // A boxed Boolean that can come back null when the animBg attribute is absent.
        return (Boolean) getAttributeValue(animBgKey);
    }

    /**
     * Sets animBg which describes whether if it has a background in the animation.
     * 
     * @param animBg
     */
    public void setAnimBg(Boolean animBg) {
        setAttributeValue(animBgKey, animBg);
    }
}
