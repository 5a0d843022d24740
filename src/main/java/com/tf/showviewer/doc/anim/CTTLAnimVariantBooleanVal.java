/*
 * Wraps a single Boolean under the attribute key "val", and getVal casts the stored attribute to
 * Boolean. CTTLAnimVariant keeps it as its boolVal child.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimVariantBooleanVal
 */
public class CTTLAnimVariantBooleanVal extends DocElement {

    @Information("java.lang.Boolean")
    private static final String valKey = "val";

    public CTTLAnimVariantBooleanVal(String tagName) {
        super(tagName);
    }

    public Boolean getVal() {
        return (Boolean) getAttribute(valKey);
    }

    public void setVal(Boolean val) {
        setAttribute(valKey, val);
    }

}
