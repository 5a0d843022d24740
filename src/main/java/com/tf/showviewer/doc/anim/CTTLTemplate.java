package com.tf.showviewer.doc.anim;

/**
 * It describes the template element.
 */
public class CTTLTemplate extends DocElement {

    /**
     * XML element that describes a list of particular slide objects which may be added and animated during runtime for
     * the duration of the template.
     */
    @Information("com.tf.showviewer.doc.anim.CTTimeNodeList")
    private static final String tnLstKey = "tnLst";

    // Attribute
    /** XML attribute that describes the level to which the template applies. */
    @Information("java.lang.Long")
    private static final String lvlKey = "lvl";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTemplate(String name) {
        // A template pairs a level with the time node list used for that level.
        super(name);
    }

    /**
     * @return {@link CTTimeNodeList} which describes a list of particular slide objects.
     */
    public CTTimeNodeList getTnLst() {
        // Holds the list of time nodes that the template applies.
        return (CTTimeNodeList) getChildByName(tnLstKey);
    }

    /**
     * Sets {@link CTTimeNodeList} which describes a list of particular slide objects.
     * 
     * @param tnLst
     */
    public void setTnLst(CTTimeNodeList tnLst) {
        setChildByName(tnLstKey, tnLst);
    }

    /**
     * 
     * @return level which describes the level to which the template applies.
     */
    public Long getLvl() {
        // The level is a Long. It can be null when the lvl attribute is absent.
        return (Long) getAttributeValue(lvlKey);
    }

    /**
     * Sets level which describes the level to which the template applies.
     * 
     * @param lvl
     */
    public void setLvl(Long lvl) {
        setAttributeValue(lvlKey, lvl);
    }
}
