package com.tf.showviewer.doc.anim;

/**
 * It describes an object of any non group shape, including background shape (does not apply to shape group). If only
 * attribute spid will be specified, behavior should be applied to the shape itself. If a sub type element is specified
 * (i.e. bg), behavior should be applied to the sub type element.
 */
public class CTTLShapeTargetElement extends DocElement {

    /** XML element that describes background only. */
    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String bgKey = "bg";

    /**
     * XML element that describes a part of a graphic frame element.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLSubShapeId")
    private static final String subSpKey = "subSp";

    /** XML element that describes a sub element in an OLE chart targetSP. */
    @Information("com.tf.showviewer.doc.anim.CTTLOleChartTargetElement")
    private static final String oleChartElKey = "oleChartEl";

    /** XML element that describes some level of a text body. */
    @Information("com.tf.showviewer.doc.anim.CTTLTextTargetElement")
    private static final String txElKey = "txEl";

    /** XML element that describes a graphic element. */
    @Information("com.tf.showviewer.doc.anim.CTAnimationElementChoice")
    private static final String graphicElKey = "graphicEl";

    /** XML attribute that describes the shape ID of a shape being described. */
    @Information("java.lang.Long")
    private static final String spidKey = "spid";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLShapeTargetElement(String name) {
        // spid picks the shape. A sub-target child, if present, narrows the behavior to that part
        // of the shape.
        super(name);
    }

    /**
     * @return {@link CTEmpty} which describes background only.
     */
    public CTEmpty getBg() {
        // bg is an empty marker, so only its presence matters. It points the behavior at the
        // background.
        return (CTEmpty) getChildByName(bgKey);
    }

    /**
     * Sets {@link CTEmpty} which describes background only.
     * 
     * @param bg
     */
    public void setBg(CTEmpty bg) {
        setChildByName(bgKey, bg);
    }

    /**
     * @return {@link CTTLSubShapeId} which describes a part of a graphic frame element.
     */
    public CTTLSubShapeId getSubSp() {
        // Each of these sub-target children is kept under its own key, and this class does not
        // enforce that only one is set.
        return (CTTLSubShapeId) getChildByName(subSpKey);
    }

    /**
     * Sets {@link CTTLSubShapeId} which describes a part of a graphic frame element.
     * 
     * @param subSp
     */
    public void setSubSp(CTTLSubShapeId subSp) {
        setChildByName(subSpKey, subSp);
    }

    /**
     * @return {@link CTTLOleChartTargetElement} describes a sub element in an OLE chart targetSP.
     */
    public CTTLOleChartTargetElement getOleChartEl() {
        return (CTTLOleChartTargetElement) getChildByName(oleChartElKey);
    }

    /**
     * Sets {@link CTTLOleChartTargetElement} describes a sub element in an OLE chart targetSP.
     * 
     * @param oleChartEl
     */
    public void setOleChartEl(CTTLOleChartTargetElement oleChartEl) {
        setChildByName(oleChartElKey, oleChartEl);
    }

    /**
     * @return {@link CTTLTextTargetElement} which describes some level of a text body.
     */
    public CTTLTextTargetElement getTxEl() {
        return (CTTLTextTargetElement) getChildByName(txElKey);
    }

    /**
     * Sets {@link CTTLTextTargetElement} which describes some level of a text body.
     * 
     * @param txEl
     */
    public void setTxEl(CTTLTextTargetElement txEl) {
        setChildByName(txElKey, txEl);
    }

    /**
     * @return {@link CTAnimationElementChoice} which describes a graphic element.
     */
    public CTAnimationElementChoice getGraphicEl() {
        // Holds a graphic element target for graphic content.
        return (CTAnimationElementChoice) getChildByName(graphicElKey);
    }

    /**
     * Sets {@link CTAnimationElementChoice} which describes a graphic element.
     * 
     * @param graphicEl
     */
    public void setGraphicEl(CTAnimationElementChoice graphicEl) {
        setChildByName(graphicElKey, graphicEl);
    }

    /**
     * 
     * @return spid which describes a shape ID of a shape being described.
     */
    public Long getSpid() {
        // With no sub-target child set, the behavior applies to the whole shape with this id.
        return (Long) getAttributeValue(spidKey);
    }

    /**
     * Sets spid which describes a shape ID of a shape being described.
     * 
     * @param spid
     */
    public void setSpid(Long spid) {
        setAttributeValue(spidKey, spid);
    }

    /**
     * Same as {@link #setSpid(Long)}.
     */
    public void setShapeId(Long spid) {
        setSpid(spid);
    }
}
