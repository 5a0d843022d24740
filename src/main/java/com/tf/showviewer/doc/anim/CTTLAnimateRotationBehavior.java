/*
 * Models a rotation animation behavior: the common behavior data is a named child, while the by,
 * from and to angles are Integer attributes, read back by key with a cast and written by key
 * through the setters. The three value overrides hand those Integer angles to code that sees only
 * the base node type.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the animate rotation behavior.
 *
 */
public class CTTLAnimateRotationBehavior extends ShowAnimationNode {
    
    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String commonBehaviorKey = "cBhvr";
    
    /**
     * Unlike the motion and scale behaviors, by, from and to are attributes here rather than child
     * elements, so they go through setAttributeValue and hold plain Integer angles.
     */
    @Information("java.lang.Integer")
    private static final String byKey = "by";
    
    @Information("java.lang.Integer")
    private static final String fromKey = "from";
    
    @Information("java.lang.Integer")
    private static final String toKey = "to";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLAnimateRotationBehavior(String name) {
        super(name);
    }

    /** {@inheritDoc} */
    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        return (CTTLCommonBehaviorData) getChildByName(commonBehaviorKey);
    }

    public void setCommonBehaviorData(CTTLCommonBehaviorData data) {
        setChildByName(commonBehaviorKey, data);
    }
    
    public Integer getBy() {
        return (Integer) getAttributeValue(byKey);
    }
    
    public void setBy(Integer angle) {
        setAttributeValue(byKey, angle);
    }
    
    public Integer getFrom() {
        return (Integer) getAttributeValue(fromKey);
    }
    
    public void setFrom(Integer angle) {
        setAttributeValue(fromKey, angle);
    }
    
    public Integer getTo() {
        return (Integer) getAttributeValue(toKey);
    }
    
    public void setTo(Integer angle) {
        setAttributeValue(toKey, angle);
    }

    @Override
    public Object getByValue() {
        return getBy();
    }

    @Override
    public Object getToValue() {
        return getTo();
    }

    @Override
    public Object getFromValue() {
        return getFrom();
    }
}
