package com.tf.showviewer.doc.anim;

/**
 * It describes a sub element of an OLE chart object.
 */
public class CTTLOleChartTargetElement extends DocElement {

    // Attributes
    /** XML attribute that describes a sub element of an OLE chart object. */
    @Information("com.tf.showviewer.doc.anim.STTLChartSubelementType")
    private static final String typeKey = "type";

    /** XML attribute that describes the level of the sub element. */
    @Information("java.lang.Long")
    private static final String lvlKey = "lvl";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLOleChartTargetElement(String name) {
        // The type and level together pick one sub element of a chart.
        super(name);
    }

    /**
     * 
     * @return type which describes a sub element of an OLE chart object.
     */
    public STTLChartSubelementType getType() {
        // The type is cast to STTLChartSubelementType, as declared on typeKey.
        return (STTLChartSubelementType) getAttributeValue(typeKey);
    }

    /**
     * Sets type which describes a sub element of an OLE chart object.
     * 
     * @param type
     */
    public void setType(STTLChartSubelementType type) {
        setAttributeValue(typeKey, type);
    }

    /**
     * 
     * @return level which describes the level of the sub element.
     */
    public Long getLvl() {
        // The level is a Long. It can be null when the lvl attribute is absent.
        return (Long) getAttributeValue(lvlKey);
    }

    /**
     * Sets level which describes the level of the sub element.
     * 
     * @param lvl
     */
    public void setLvl(Long lvl) {
        setAttributeValue(lvlKey, lvl);
    }
}
