/*
 * Models one motion animation behavior as a node whose values live under string keys on the base
 * element. The common behavior data and the by, from, to and rotation-center points are named
 * children, while origin, path, path edit mode, rotation angle and point types are attribute
 * values. Each getter reads its key back and casts it to the declared type, and each setter writes
 * under the same key, so a getter sees whatever was last stored under that key. The three value
 * overrides expose the by, to and from points to code that only knows the base node type.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the animate motion behavior.
 *
 */
public class CTTLAnimateMotionBehavior extends ShowAnimationNode {
    
    /**
     * The type named in each annotation matches the cast used by the accessor for that key; change
     * both together, or a stored value of another type makes the cast throw ClassCastException.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String commonBehaviorKey = "cBhvr";
    
    /**
     * Here by, from and to are children holding points, whereas the rotation behavior stores its
     * by, from and to as Integer attributes under the same key names.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String byKey = "by";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String fromKey = "from";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String toKey = "to";
    
    @Information("com.tf.showviewer.doc.anim.CTTLPoint")
    private static final String rotationCenterKey = "rCtr";
    
    @Information("com.tf.showviewer.doc.anim.STTLAnimateMotionBehaviorOrigin")
    private static final String originKey = "origin";
    
    /**
     * The path is kept as a string; nothing in this class parses it.
     */
    @Information("java.lang.String")
    private static final String pathKey = "path";
    
    @Information("com.tf.showviewer.doc.anim.STTLAnimateMotionPathEditMode")
    private static final String pathEditModeKey = "pathEditMode";
    
    @Information("java.lang.Integer")
    private static final String rotationAngleKey = "rAng";
    
    @Information("java.lang.String")
    private static final String pointTypesKey = "ptsTypes";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLAnimateMotionBehavior(String name) {
        super(name);
    }

    /** {@inheritDoc} */
    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        // A null result from the child lookup passes through the cast unchanged, so callers must
        // allow for an absent cBhvr child.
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
    
    public CTTLPoint getRotationCenter() {
        return (CTTLPoint) getChildByName(rotationCenterKey);
    }
    
    public void setRotationCenter(CTTLPoint point) {
        setChildByName(rotationCenterKey, point);
    }
    
    public STTLAnimateMotionBehaviorOrigin getOrigin() {
        return (STTLAnimateMotionBehaviorOrigin) getAttributeValue(originKey);
    }
    
    public void setOrigin(STTLAnimateMotionBehaviorOrigin origin) {
        setAttributeValue(originKey, origin);
    }
    
    public String getPath() {
        return (String) getAttributeValue(pathKey);
    }
    
    public void setPath(String path) {
        setAttributeValue(pathKey, path);
    }
    
    public STTLAnimateMotionPathEditMode getPathEditMode() {
        return (STTLAnimateMotionPathEditMode) getAttributeValue(pathEditModeKey);
    }
    
    public void setPathEditMode(STTLAnimateMotionPathEditMode mode) {
        setAttributeValue(pathEditModeKey, mode);
    }
    
    public Integer getRotationAngle() {
        return (Integer) getAttributeValue(rotationAngleKey);
    }
    
    public void setRotationAngle(Integer angle) {
        setAttributeValue(rotationAngleKey, angle);
    }
    
    public String getPointTypes() {
        return (String) getAttributeValue(pointTypesKey);
    }
    
    public void setPointTypes(String pointTypes) {
        setAttributeValue(pointTypesKey, pointTypes);
    }

    /**
     * Returns the same CTTLPoint as getBy, typed as Object so base-class code can read the by
     * value without knowing it is a point.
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
