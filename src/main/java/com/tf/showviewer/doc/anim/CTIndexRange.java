/*
 * Holds a start index and an end index as the Long attributes "st" and "end". Nothing here checks
 * that either one is set or that st is not greater than end.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_IndexRange
 */
public class CTIndexRange extends DocElement {

    @Information("java.lang.Long")
    private static final String stKey = "st";

    @Information("java.lang.Long")
    private static final String endKey = "end";

    public CTIndexRange(String tagName) {
        super(tagName);
    }

    public Long getSt() {
        return (Long) getAttribute(stKey);
    }

    public void setSt(Long st) {
        setAttribute(stKey, st);
    }

    public Long getEnd() {
        return (Long) getAttribute(endKey);
    }

    public void setEnd(Long end) {
        setAttribute(endKey, end);
    }

}
