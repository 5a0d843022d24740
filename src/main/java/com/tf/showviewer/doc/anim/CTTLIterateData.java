package com.tf.showviewer.doc.anim;

/**
 * It desrcibes iteration to describe the behavior 'in the iteration' for a time node effect.
 * <p>
 * The unit of timing information is specified on iterate element through the 'type' attribute (i.e. text by letter,
 * text by word, and text by paragraph).
 * <p>
 * If tmAbs element is specified and parent time node has a known duration, this is the interval for a single iteration.
 * If the parent duration is indefinite, each iteration is over in the specified amount of time (i.e. is not keyed to a
 * specific point in time).
 * <p>
 * If element tmPct is specified, then the parent time node needs to have a known duration and each iteration has an
 * interval equal to that percentage of the parent time node's duration.
 */
public class CTTLIterateData extends DocElement {

    /** XML element that describes absolute time of iteration. */
    @Information("com.tf.showviewer.doc.anim.CTTLIterateIntervalTime")
    private static final String tmAbsKey = "tmAbs";

    /** XML element that describes relative amount by percentage of iteration. */
    @Information("com.tf.showviewer.doc.anim.CTTLIterateIntervalPercentage")
    private static final String tmPctKey = "tmPct";

    // Attributes
    /** XML attribute that describes type of iteration. */
    @Information("com.tf.showviewer.doc.anim.STIterateType")
    private static final String typeKey = "type";

    /** XML attribute that describes direction of iteration. */
    @Information("java.lang.Boolean")
    private static final String backwardsKey = "backwards";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLIterateData(String name) {
        // An iterate element can carry a tmAbs child or a tmPct child. This class stores each
        // under its own key and does not stop both from being set.
        super(name);
    }

    /**
     * @return {@link CTTLIterateIntervalTime} which describes absolute time of iteration.
     */
    public CTTLIterateIntervalTime getTmAbs() {
        // tmAbs holds an absolute interval for one iteration, wrapped in a
        // CTTLIterateIntervalTime.
        return (CTTLIterateIntervalTime) getChildByName(tmAbsKey);
    }

    /**
     * Sets {@link CTTLIterateIntervalTime} which describes absolute time of iteration.
     * 
     * @param tmAbs
     */
    public void setIntervalTime(CTTLIterateIntervalTime tmAbs) {
        setChildByName(tmAbsKey, tmAbs);
    }

    /**
     * @return {@link CTTLIterateIntervalPercentage} which describes relative amount by percentage of iteration.
     */
    public CTTLIterateIntervalPercentage getTmPct() {
        // tmPct holds a share of the parent duration. For example, 25 percent of a 2000 ms parent
        // gives each iteration 500 ms. This needs a parent with a known duration.
        return (CTTLIterateIntervalPercentage) getChildByName(tmPctKey);
    }

    /**
     * Sets {@link CTTLIterateIntervalPercentage} which describes relative amount by percentage of iteration.
     * 
     * @param tmPct
     */
    public void setIntervalPercentage(CTTLIterateIntervalPercentage tmPct) {
        setChildByName(tmPctKey, tmPct);
    }

    /**
     * 
     * @return {@link STIterateType} which describes type of iteration.
     */
    public STIterateType getType() {
        // The type says what unit is iterated over, such as letters, words or paragraphs.
        return (STIterateType) getAttributeValue(typeKey);
    }

    /**
     * Sets {@link STIterateType} which describes type of iteration.
     * 
     * @param type
     */
    public void setType(STIterateType type) {
        setAttributeValue(typeKey, type);
    }

    /**
     * 
     * @return backwards which describes direction of iteration.
     */
    public Boolean getBackwards() {
        // A boxed Boolean that can come back null when the backwards attribute is absent.
        return (Boolean) getAttributeValue(backwardsKey);
    }

    /**
     * Sets backwards which describes direction of iteration.
     * 
     * @param backwards
     */
    public void setBackwards(Boolean backwards) {
        setAttributeValue(backwardsKey, backwards);
    }
}
