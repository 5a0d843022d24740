/*
 * Represents an effect animation node in which the common behaviour data and a progress value are
 * child elements, while transition, filter and prLst are attributes. It implements the
 * ShowAnimationNode hook for common behaviour data by reading the cBhvr child, and adds
 * getTimeNodeData as a shortcut to that child's time node. setPropertyList and
 * setCommonBehaviorData forward to the key-named setters.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimateEffectBehavior
 */
public class CTTLAnimateEffectBehavior extends ShowAnimationNode {

    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String cBhvrKey = "cBhvr";

    /**
     * Progress holds a CTTLAnimVariant, so it can carry any of that type's value kinds, and a
     * reader must check which one is set.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariant")
    private static final String progressKey = "progress";

    @Information("com.tf.showviewer.doc.anim.STTLAnimateEffectTransition")
    private static final String transitionKey = "transition";

    @Information("java.lang.String")
    private static final String filterKey = "filter";

    /**
     * The property list is kept as a single String and is not split into separate entries here.
     */
    @Information("java.lang.String")
    private static final String prLstKey = "prLst";

    public CTTLAnimateEffectBehavior(String tagName) {
        super(tagName);
    }

    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        return (CTTLCommonBehaviorData) getChildElement(cBhvrKey);
    }

    public void setCBhvr(CTTLCommonBehaviorData cBhvr) {
        setChildElement(cBhvrKey, cBhvr);
    }

    public CTTLAnimVariant getProgress() {
        return (CTTLAnimVariant) getChildElement(progressKey);
    }

    public void setProgress(CTTLAnimVariant progress) {
        setChildElement(progressKey, progress);
    }

    public STTLAnimateEffectTransition getTransition() {
        return (STTLAnimateEffectTransition) getAttribute(transitionKey);
    }

    public void setTransition(STTLAnimateEffectTransition transition) {
        setAttribute(transitionKey, transition);
    }

    public String getFilter() {
        return (String) getAttribute(filterKey);
    }

    public void setFilter(String filter) {
        setAttribute(filterKey, filter);
    }

    public String getPrLst() {
        return (String) getAttribute(prLstKey);
    }

    public void setPrLst(String prLst) {
        setAttribute(prLstKey, prLst);
    }

    /**
     * @return the time node data of the behaviour's common data
     */
    public CTTLCommonTimeNodeData getTimeNodeData() {
        // The result of getCommonBehaviorData is used with no null check, so a cBhvr child must be
        // set before this method is called.
        return getCommonBehaviorData().getCommonTimeNode();
    }

    /**
     * Same as {@link #setPrLst(String)}.
     */
    public void setPropertyList(String prLst) {
        setPrLst(prLst);
    }

    /**
     * Same as {@link #setCBhvr(CTTLCommonBehaviorData)}.
     */
    public void setCommonBehaviorData(CTTLCommonBehaviorData cBhvr) {
        setCBhvr(cBhvr);
    }
}
