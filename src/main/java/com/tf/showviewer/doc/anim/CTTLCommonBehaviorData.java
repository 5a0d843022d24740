/*
 * Holds the settings shared by behaviors. The common time node data, the target element and the
 * attribute name list are named children, while the additive, accumulate, transform and override
 * types and the from, to, by and rctx strings are attribute values. Each accessor pair reads and
 * writes one key. The two trailing methods are aliases that forward to getCommonTimeNode and
 * setRotationContext, so either name reaches the same stored value. Behavior classes reach this
 * element through their cBhvr child.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the class of the general data of behavior.
 *
 */
public class CTTLCommonBehaviorData extends DocElement {
    
    /**
     * The cTn and tgtEl keys match those used by the media node data class, but each element keeps
     * its own children.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData")
    private static final String commonTimeNodeKey = "cTn";
    
    @Information("com.tf.showviewer.doc.anim.CTTLTimeTargetElement")
    private static final String targetElementKey = "tgtEl";
    
    /**
     * The attribute name list is a child element, not a string attribute, so it is replaced as a
     * whole through setAttributeNameList.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLBehaviorAttributeNameList")
    private static final String attributeNameListKey = "attrNameLst";
    
    @Information("com.tf.showviewer.doc.anim.STTLBehaviorAdditiveType")
    private static final String additiveKey = "additive";
    
    @Information("com.tf.showviewer.doc.anim.STTLBehaviorAccumulateType")
    private static final String accumulateKey = "accumulate";
    
    @Information("com.tf.showviewer.doc.anim.STTLBehaviorTransformType")
    private static final String transformTypeKey = "xfrmType";
    
    /**
     * These from, to and by strings belong to this element and are separate from the typed from,
     * to and by values that the behavior classes store on themselves under the same key names.
     */
    @Information("java.lang.String")
    private static final String fromKey = "from";
    
    @Information("java.lang.String")
    private static final String toKey = "to";
    
    @Information("java.lang.String")
    private static final String byKey = "by";
    
    /**
     * Both setRotationContext and setRuntimeContext write the rctx attribute, so a later call to
     * either overwrites the earlier value; it is read back only through getRotationContext.
     */
    @Information("java.lang.String")
    private static final String rotationContextKey = "rctx";
    
    @Information("com.tf.showviewer.doc.anim.STTLBehaviorOverrideType")
    private static final String overrideKey = "override";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLCommonBehaviorData(String name) {
        super(name);
    }
    
    public CTTLCommonTimeNodeData getCommonTimeNode() {
        return (CTTLCommonTimeNodeData) getChildByName(commonTimeNodeKey);
    }
    
    public void setCommonTimeNode(CTTLCommonTimeNodeData data) {
        setChildByName(commonTimeNodeKey, data);
    }
    
    public CTTLTimeTargetElement getTargetElement() {
        return (CTTLTimeTargetElement) getChildByName(targetElementKey);
    }
    
    public void setTargetElement(CTTLTimeTargetElement element) {
        setChildByName(targetElementKey, element);
    }
    
    public CTTLBehaviorAttributeNameList getAttributeNameList() {
        return (CTTLBehaviorAttributeNameList) getChildByName(attributeNameListKey);
    }
    
    public void setAttributeNameList(CTTLBehaviorAttributeNameList list) {
        setChildByName(attributeNameListKey, list);
    }
    
    /**
     * Each type getter casts the stored value to its own type, so storing a value of another type
     * under that key makes the cast throw ClassCastException.
     */
    public STTLBehaviorAdditiveType getAdditive() {
        return (STTLBehaviorAdditiveType) getAttributeValue(additiveKey);
    }
    
    public void setAdditive(STTLBehaviorAdditiveType type) {
        setAttributeValue(additiveKey, type);
    }
    
    public STTLBehaviorAccumulateType getAccumulate() {
        return (STTLBehaviorAccumulateType) getAttributeValue(accumulateKey);
    }
    
    public void setAccumulate(STTLBehaviorAccumulateType type) {
        setAttributeValue(accumulateKey, type);
    }
    
    public STTLBehaviorTransformType getTransformType() {
        return (STTLBehaviorTransformType) getAttributeValue(transformTypeKey);
    }
    
    public void setTransformType(STTLBehaviorTransformType type) {
        setAttributeValue(transformTypeKey, type);
    }
    
    public String getFrom() {
        return (String) getAttributeValue(fromKey);
    }
    
    public void setFrom(String from) {
        setAttributeValue(fromKey, from);
    }
    
    public String getTo() {
        return (String) getAttributeValue(toKey);
    }
    
    public void setTo(String to) {
        setAttributeValue(toKey, to);
    }
    
    public String getBy() {
        return (String) getAttributeValue(byKey);
    }
    
    public void setBy(String by) {
        setAttributeValue(byKey, by);
    }
    
    public String getRotationContext() {
        return (String) getAttributeValue(rotationContextKey);
    }
    
    public void setRotationContext(String rotationContext) {
        setAttributeValue(rotationContextKey, rotationContext);
    }
    
    public STTLBehaviorOverrideType getOverride() {
        return (STTLBehaviorOverrideType) getAttributeValue(overrideKey);
    }
    
    public void setOverride(STTLBehaviorOverrideType type) {
        setAttributeValue(overrideKey, type);
    }

    /**
     * Same as {@link #getCommonTimeNode()}.
     */
    public CTTLCommonTimeNodeData getCommonTimeNodeData() {
        // This adds no logic of its own, so any change to the cTn lookup belongs in
        // getCommonTimeNode.
        return getCommonTimeNode();
    }

    /**
     * Sets the run-time context (the "rctx" attribute), same as {@link #setRotationContext(String)}.
     */
    public void setRuntimeContext(String context) {
        setRotationContext(context);
    }
}
