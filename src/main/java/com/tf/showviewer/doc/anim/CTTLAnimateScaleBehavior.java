/*
 * Models a scale animation behavior: the common behavior data and the by, from and to points are
 * named children, and a Boolean zoom-contents flag is an attribute. Getters cast what is stored
 * under each key, and setters replace the value under the same key. The value overrides return the
 * points as Object for code typed against the base node.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the animate scale behavior.
 *
 */
public class CTTLAnimateScaleBehavior extends ShowAnimationNode {
    
    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String commonBehaviorKey = "cBhvr";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String byKey = "by";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String fromKey = "from";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String toKey = "to";
    
    /**
     * This is the only attribute on this element; every other key here names a child.
     */
    @Information("java.lang.Boolean")
    private static final String zoomContentsKey = "zoomContents";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLAnimateScaleBehavior(String name) {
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
    
    public CTTLPoint getBy() {
        return (CTTLPoint) getChildByName(byKey);
    }
    
    public void setBy(CTTLPoint point) {
        setChildByName(byKey, point);
    }
    
    public CTTLPoint getFrom() {
        return (CTTLPoint) getChildByName(fromKey);
    }
    
    public void setFrom(CTTLPoint point) {
        setChildByName(fromKey, point);
    }
    
    public CTTLPoint getTo() {
        return (CTTLPoint) getChildByName(toKey);
    }
    
    public void setTo(CTTLPoint point) {
        setChildByName(toKey, point);
    }
    
    public Boolean getZoomContents() {
        return (Boolean) getAttributeValue(zoomContentsKey);
    }
    
    public void setZoomContents(Boolean zoomContents) {
        setAttributeValue(zoomContentsKey, zoomContents);
    }
    
    /**
     * getByValue, getToValue and getFromValue each delegate to the matching typed getter, so a
     * point set through setBy is what base-class code later reads as the by value.
     */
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
