/*
 * Wraps a single Float under the attribute key "val", and getVal casts the stored attribute to
 * Float. CTTLAnimVariant keeps it as its fltVal child.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimVariantFloatVal
 */
public class CTTLAnimVariantFloatVal extends DocElement {

    @Information("java.lang.Float")
    private static final String valKey = "val";

    public CTTLAnimVariantFloatVal(String tagName) {
        super(tagName);
    }

    public Float getVal() {
        return (Float) getAttribute(valKey);
    }

    public void setVal(Float val) {
        setAttribute(valKey, val);
    }

}
