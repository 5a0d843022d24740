package com.tf.showviewer.doc.anim;

/**
 * It describes time in percentage.
 */
public class CTTLIterateIntervalPercentage extends DocElement {

    // Attribute
    /** XML attribute that describes value of percentage. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String valKey = "val";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLIterateIntervalPercentage(String name) {
        // This is a single-attribute wrapper, so a tmPct element carries just the one val.
        super(name);
    }

    /**
     * 
     * @return {@link AnimPercentage} which describes amount of percentage.
     */
    public AnimPercentage getVal() {
        // The percentage is held as an AnimPercentage. How it is scaled is defined by that type,
        // not here.
        return (AnimPercentage) getAttributeValue(valKey);
    }

    /**
     * Sets {@link AnimPercentage} which describes amount of percentage.
     * 
     * @param val
     */
    public void setVal(AnimPercentage val) {
        setAttributeValue(valKey, val);
    }

    /**
     * Same as {@link #setVal(AnimPercentage)}.
     */
    public void setValue(AnimPercentage val) {
        setVal(val);
    }
}
