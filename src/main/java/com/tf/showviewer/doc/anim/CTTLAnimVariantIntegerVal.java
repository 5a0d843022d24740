/*
 * Wraps a single Integer under the attribute key "val", and getVal casts the stored attribute to
 * Integer. CTTLAnimVariant keeps it as its intVal child.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimVariantIntegerVal
 */
public class CTTLAnimVariantIntegerVal extends DocElement {

    @Information("java.lang.Integer")
    private static final String valKey = "val";

    public CTTLAnimVariantIntegerVal(String tagName) {
        super(tagName);
    }

    public Integer getVal() {
        return (Integer) getAttribute(valKey);
    }

    public void setVal(Integer val) {
        setAttribute(valKey, val);
    }

}
