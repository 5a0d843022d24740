/*
 * Groups a slide's timing data as two child elements, a time node list under "tnLst" and a build
 * list under "bldLst". Each getter casts the stored child to its declared type, so a child of any
 * other type stored under one of these keys fails at that cast.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_SlideTiming
 */
public class CTSlideTiming extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTTimeNodeList")
    private static final String tnLstKey = "tnLst";

    @Information("com.tf.showviewer.doc.anim.CTBuildList")
    private static final String bldLstKey = "bldLst";

    public CTSlideTiming(String tagName) {
        super(tagName);
    }

    public CTTimeNodeList getTnLst() {
        return (CTTimeNodeList) getChildElement(tnLstKey);
    }

    public void setTnLst(CTTimeNodeList tnLst) {
        setChildElement(tnLstKey, tnLst);
    }

    public CTBuildList getBldLst() {
        return (CTBuildList) getChildElement(bldLstKey);
    }

    public void setBldLst(CTBuildList bldLst) {
        setChildElement(bldLstKey, bldLst);
    }

}
