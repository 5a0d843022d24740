/*
 * Represents a property animation node whose from, to and by values are plain strings held as
 * attributes, with its common behaviour data and a time-value list held as child elements. It
 * fills in the ShowAnimationNode hooks: getCommonBehaviorData reads the cBhvr child, and
 * getToValue, getFromValue and getByValue return the stored strings unparsed, which leaves any
 * parsing to the caller.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimateBehavior
 */
public class CTTLAnimateBehavior extends ShowAnimationNode {

    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String cBhvrKey = "cBhvr";

    @Information("com.tf.showviewer.doc.anim.CTTLTimeAnimateValueList")
    private static final String tavLstKey = "tavLst";

    @Information("java.lang.String")
    private static final String byKey = "by";

    @Information("java.lang.String")
    private static final String fromKey = "from";

    @Information("java.lang.String")
    private static final String toKey = "to";

    @Information("com.tf.showviewer.doc.anim.STTLAnimateBehaviorCalcMode")
    private static final String calcmodeKey = "calcmode";

    @Information("com.tf.showviewer.doc.anim.STTLAnimateBehaviorValueType")
    private static final String valueTypeKey = "valueType";

    public CTTLAnimateBehavior(String name) {
        super(name);
    }

    /**
     * This reads the cBhvr child through the inherited hook name rather than a key-named getter,
     * and setCBhvr writes the same entry.
     */
    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        return (CTTLCommonBehaviorData) getChildElement(cBhvrKey);
    }

    public void setCBhvr(CTTLCommonBehaviorData cBhvr) {
        setChildElement(cBhvrKey, cBhvr);
    }

    /**
     * The time-value list sits under "tavLst" as a child element, apart from the from, to and by
     * attributes.
     */
    public CTTLTimeAnimateValueList getTavLst() {
        return (CTTLTimeAnimateValueList) getChildElement(tavLstKey);
    }

    public void setTavLst(CTTLTimeAnimateValueList tavLst) {
        setChildElement(tavLstKey, tavLst);
    }

    public String getBy() {
        return (String) getAttribute(byKey);
    }

    public void setBy(String by) {
        setAttribute(byKey, by);
    }

    public String getFrom() {
        return (String) getAttribute(fromKey);
    }

    public void setFrom(String from) {
        setAttribute(fromKey, from);
    }

    public String getTo() {
        return (String) getAttribute(toKey);
    }

    public void setTo(String to) {
        setAttribute(toKey, to);
    }

    public STTLAnimateBehaviorCalcMode getCalcmode() {
        return (STTLAnimateBehaviorCalcMode) getAttribute(calcmodeKey);
    }

    public void setCalcmode(STTLAnimateBehaviorCalcMode calcmode) {
        setAttribute(calcmodeKey, calcmode);
    }

    public STTLAnimateBehaviorValueType getValueType() {
        return (STTLAnimateBehaviorValueType) getAttribute(valueTypeKey);
    }

    public void setValueType(STTLAnimateBehaviorValueType valueType) {
        setAttribute(valueTypeKey, valueType);
    }

    /**
     * This returns the to string typed as Object. CTTLAnimateColorBehavior returns an element from
     * the same hook, so callers of the hook must not assume they get a String.
     */
    @Override
    public Object getToValue() {
        return getTo();
    }

    @Override
    public Object getFromValue() {
        return getFrom();
    }

    @Override
    public Object getByValue() {
        return getBy();
    }

    /**
     * Same as {@link #getCommonBehaviorData()}.
     */
    public CTTLCommonBehaviorData getCommonBehavior() {
        return getCommonBehaviorData();
    }
}
