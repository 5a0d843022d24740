/*
 * Wraps a single String under the attribute key "val", and getVal casts the stored attribute to
 * String. CTTLAnimVariant keeps it as its strVal child.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimVariantStringVal
 */
public class CTTLAnimVariantStringVal extends DocElement {

    @Information("java.lang.String")
    private static final String valKey = "val";

    public CTTLAnimVariantStringVal(String tagName) {
        super(tagName);
    }

    public String getVal() {
        return (String) getAttribute(valKey);
    }

    public void setVal(String val) {
        setAttribute(valKey, val);
    }

}
