/*
 * Describes how a diagram is built during animation, storing the shape id, group id, UI-expand
 * flag and diagram build type as attribute values on the base build element, each read back by key
 * and cast to its declared type.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the class of build diagram.
 *
 */
public class CTTLBuildDiagram extends BuildElement {
    
    /**
     * The shape id, group id and UI-expand keys repeat those in the paragraph build class; each
     * class declares its own copy.
     */
    @Information("java.lang.Long")
    private static final String shapeIdKey = "spid";
    
    @Information("java.lang.Long")
    private static final String groupIdKey = "grpId";
    
    @Information("java.lang.Boolean")
    private static final String uiExpandKey = "uiExpand";
    
    /**
     * This key is bld, whereas the paragraph build class uses build for its build type, so the two
     * keys are not interchangeable.
     */
    @Information("com.tf.showviewer.doc.anim.STTLDiagramBuildType")
    private static final String buildKey = "bld";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLBuildDiagram(String name) {
        super(name);
    }
    
    public Long getShapeId() {
        return (Long) getAttributeValue(shapeIdKey);
    }
    
    public void setShapeId(Long shapeId) {
        setAttributeValue(shapeIdKey, shapeId);
    }
    
    public Long getGroupId() {
        return (Long) getAttributeValue(groupIdKey);
    }
    
    public void setGroupId(Long groupId) {
        setAttributeValue(groupIdKey, groupId);
    }
    
    public Boolean getUiExpand() {
        return (Boolean) getAttributeValue(uiExpandKey);
    }
    
    public void setUiExpand(Boolean uiExpand) {
        setAttributeValue(uiExpandKey, uiExpand);
    }
    
    public STTLDiagramBuildType getBuildType() {
        return (STTLDiagramBuildType) getAttributeValue(buildKey);
    }
    
    public void setBuildType(STTLDiagramBuildType type) {
        setAttributeValue(buildKey, type);
    }
}
