package com.tf.showviewer.doc.anim;

/**
 * It describes some level of a text body.
 */
public class CTTLTextTargetElement extends DocElement {

    /** XML element that describes a character range. */
    @Information("com.tf.showviewer.doc.anim.CTIndexRange")
    private static final String charRgKey = "charRg";

    /** XML element that describes a paragraph range. */
    @Information("com.tf.showviewer.doc.anim.CTIndexRange")
    private static final String pRgKey = "pRg";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTextTargetElement(String name) {
        // A text target can hold a character range, a paragraph range, or both, each under its own
        // key.
        super(name);
    }

    /**
     * @return {@link CTIndexRange} which describes a character range.
     */
    public CTIndexRange getCharRg() {
        // Both ranges use the CTIndexRange type and differ only by key.
        return (CTIndexRange) getChildByName(charRgKey);
    }

    /**
     * Sets {@link CTIndexRange} which describes a character range.
     * 
     * @param charRg
     */
    public void setCharRg(CTIndexRange charRg) {
        setChildByName(charRgKey, charRg);
    }

    /**
     * @return {@link CTIndexRange} which describes a paragraph range.
     */
    public CTIndexRange getPRg() {
        return (CTIndexRange) getChildByName(pRgKey);
    }

    /**
     * Sets {@link CTIndexRange} which describes a paragraph range.
     * 
     * @param pRg
     */
    public void setPRg(CTIndexRange pRg) {
        setChildByName(pRgKey, pRg);
    }
}
