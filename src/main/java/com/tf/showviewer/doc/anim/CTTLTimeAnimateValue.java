package com.tf.showviewer.doc.anim;

/**
 * It describes an intermediate animation value of an animation effect.
 */
public class CTTLTimeAnimateValue extends DocElement {

    /** XML element that describes the animation value. */
    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariant")
    private static final String valKey = "val";

    // Attributes
    /**
     * XML attribute that describes time expressed as a percentage of the simple duration of the containing animation
     * (i.e., from the start of duration).
     */
    @Information("java.lang.Integer")
    private static final String tmKey = "tm";

    /**
     * XML attribute that describes formula describing the value or relationship between the previous and this (future)
     * point in time.
     */
    @Information("java.lang.String")
    private static final String fmlaKey = "fmla";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTimeAnimateValue(String name) {
        // One keyframe, made of a time, a value and an optional formula.
        super(name);
    }

    /**
     * @return {@link CTTLAnimVariant} which describes the animation value.
     */
    public CTTLAnimVariant getVal() {
        return (CTTLAnimVariant) getChildByName(valKey);
    }

    /**
     * Sets {@link CTTLAnimVariant} which describes the animation value.
     * 
     * @param val
     */
    public void setVal(CTTLAnimVariant val) {
        setChildByName(valKey, val);
    }

    /**
     * 
     * @return tm which describes time expressed as a percentage of the simple duration of the containing animation.
     */
    public Integer getTm() {
        // tm is an Integer giving a share of the simple duration. For example, a tm of half the
        // duration means the point halfway through.
        return (Integer) getAttributeValue(tmKey);
    }

    /**
     * Sets tm which describes time expressed as a percentage of the simple duration of the containing animation.
     * 
     * @param tm
     */
    public void setTm(Integer tm) {
        setAttributeValue(tmKey, tm);
    }

    /**
     * 
     * @return fmla which describes formula describing the value or relationship between the previous and this (future)
     *         point in time.
     */
    public String getFmla() {
        // The formula is a raw string, and nothing in this class parses or checks it.
        return (String) getAttributeValue(fmlaKey);
    }

    /**
     * Sets fmla which describes formula describing the value or relationship between the previous and this (future)
     * point in time.
     * 
     * @param fmla
     */
    public void setFmla(String fmla) {
        setAttributeValue(fmlaKey, fmla);
    }

    /**
     * Same as {@link #setFmla(String)}.
     */
    public void setFormula(String fmla) {
        setFmla(fmla);
    }

    /**
     * Same as {@link #setTm(Integer)}.
     */
    public void setTime(Integer tm) {
        setTm(tm);
    }

    /**
     * Same as {@link #setVal(CTTLAnimVariant)}.
     */
    public void setValue(CTTLAnimVariant val) {
        setVal(val);
    }
}
