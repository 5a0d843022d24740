package com.tf.showviewer.doc.anim;

/**
 * It contains a list of tavs of an animation effect.
 */
public class CTTLTimeAnimateValueList extends DocElementList {

    /** XML element that describes intermediate animation values of an animation effect. */
    @Information("com.tf.showviewer.doc.anim.CTTLTimeAnimateValue")
    private static final String tavKey = "tav";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTimeAnimateValueList(String name) {
        // Entries come from DocElementList, and the tav annotation names their type.
        super(name);
    }
}
