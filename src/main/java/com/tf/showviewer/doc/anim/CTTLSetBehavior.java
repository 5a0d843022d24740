package com.tf.showviewer.doc.anim;

/**
 * It describes static effects with a set value.
 */
public class CTTLSetBehavior extends ShowAnimationNode {

    /**
     * XML element that describes a common behavior that is a part of other behaviors. This element must exist even if
     * the set value already exists.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String cBhvrKey = "cBhvr";

    /** XML element that describes the target value. */
    @Information("com.tf.showviewer.doc.anim.CTTLAnimVariant")
    private static final String toKey = "to";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLSetBehavior(String name) {
        // A set behavior has cBhvr and a target value under to. There is no from or by child.
        super(name);
    }

    /**
     * @return {@link CTTLCommonBehaviorData} which describes a common behavior that is a part of other behaviors.
     */
    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        // Overrides the ShowAnimationNode hook. The cBhvr element must be present even when a to
        // value is given.
        return (CTTLCommonBehaviorData) getChildByName(cBhvrKey);
    }

    /**
     * Sets {@link CTTLCommonBehaviorData} which describes a common behavior that is a part of other behaviors.
     * 
     * @param cBhvr
     */
    public void setCBhvr(CTTLCommonBehaviorData cBhvr) {
        setChildByName(cBhvrKey, cBhvr);
    }

    /**
     * 
     * @return {@link CTTLAnimVariant} which describes the target value.
     */
    public CTTLAnimVariant getTo() {
        return (CTTLAnimVariant) getChildByName(toKey);
    }

    /**
     * Sets {@link CTTLAnimVariant} which describes the target value.
     * 
     * @param to
     */
    public void setTo(CTTLAnimVariant to) {
        setChildByName(toKey, to);
    }

    /**
     * @return {@link CTTLAnimVariant} which describes the target value.
     */
    @Override
    public Object getToValue() {
        return getTo();
    }

    /**
     * Same as {@link #setCBhvr(CTTLCommonBehaviorData)}.
     */
    public void setCommonBehaviorData(CTTLCommonBehaviorData cBhvr) {
        setCBhvr(cBhvr);
    }
}
