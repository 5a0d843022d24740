package com.tf.showviewer.doc.anim;

/**
 * It describes the time in some amount.
 */
public class CTTLIterateIntervalTime extends DocElement {

    // Attribute
    /** XML attribute that describes value of time. */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String valKey = "val";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLIterateIntervalTime(String name) {
        // This is a single-attribute wrapper, so a tmAbs element carries just the one val.
        super(name);
    }

    /**
     * 
     * @return {@link AnimTime} which describes the amount of time.
     */
    public AnimTime getVal() {
        // The interval time is held as an AnimTime, the same type used for dur and delay.
        return (AnimTime) getAttributeValue(valKey);
    }

    /**
     * Sets {@link AnimTime} which describes the amount of time.
     * 
     * @param val
     */
    public void setVal(AnimTime val) {
        setAttributeValue(valKey, val);
    }

    /**
     * Same as {@link #setVal(AnimTime)}.
     */
    public void setValue(AnimTime val) {
        setVal(val);
    }
}
