/*
 * Holds one animation value as a child element, with a separate key for each kind: boolean,
 * integer, float, string and colour. Each of the four scalar kinds is a wrapper element with one
 * val attribute of the matching Java type. Nothing here makes the kinds exclusive, so a reader
 * finds the value by testing each getter in turn.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimVariant
 */
public class CTTLAnimVariant extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariantBooleanVal")
    private static final String boolValKey = "boolVal";

    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariantIntegerVal")
    private static final String intValKey = "intVal";

    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariantFloatVal")
    private static final String fltValKey = "fltVal";

    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariantStringVal")
    private static final String strValKey = "strVal";

    /**
     * The annotation names CustomElement<MSOColor>, but the accessors use the raw CustomElement
     * type. A cast to a raw type does not check the type argument, so a CustomElement holding any
     * content passes the cast.
     */
    @Information("com.tf.showviewer.doc.anim.CustomElement<MSOColor>")
    private static final String clrValKey = "clrVal";

    public CTTLAnimVariant(String tagName) {
        super(tagName);
    }

    public CTTLAnimVariantBooleanVal getBoolVal() {
        return (CTTLAnimVariantBooleanVal) getChildElement(boolValKey);
    }

    public void setBoolVal(CTTLAnimVariantBooleanVal boolVal) {
        setChildElement(boolValKey, boolVal);
    }

    public CTTLAnimVariantIntegerVal getIntVal() {
        return (CTTLAnimVariantIntegerVal) getChildElement(intValKey);
    }

    public void setIntVal(CTTLAnimVariantIntegerVal intVal) {
        setChildElement(intValKey, intVal);
    }

    public CTTLAnimVariantFloatVal getFltVal() {
        return (CTTLAnimVariantFloatVal) getChildElement(fltValKey);
    }

    public void setFltVal(CTTLAnimVariantFloatVal fltVal) {
        setChildElement(fltValKey, fltVal);
    }

    public CTTLAnimVariantStringVal getStrVal() {
        return (CTTLAnimVariantStringVal) getChildElement(strValKey);
    }

    public void setStrVal(CTTLAnimVariantStringVal strVal) {
        setChildElement(strValKey, strVal);
    }

    public CustomElement getClrVal() {
        return (CustomElement) getChildElement(clrValKey);
    }

    public void setClrVal(CustomElement clrVal) {
        setChildElement(clrValKey, clrVal);
    }

}
