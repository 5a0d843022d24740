/*
 * Describes how a paragraph build is animated, holding one child, the template list, and nine
 * attribute values: shape id, group id, UI-expand flag, paragraph build type, build level,
 * background animation and its auto-update flag, reverse order, and an automatic advance time.
 * Every getter looks up its key and casts it to the declared type, and every setter stores under
 * that same key, so a value is read back only under the key that wrote it.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the class of build paragraph.
 *
 */
public class CTTLBuildParagraph extends BuildElement {
    
    /**
     * The template list is the only child element; every other key below is an attribute.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLTemplateList")
    private static final String templateListKey = "tmplLst";
    
    @Information("java.lang.Long")
    private static final String shapeIdKey = "spid";
    
    @Information("java.lang.Long")
    private static final String groupIdKey = "grpId";
    
    @Information("java.lang.Boolean")
    private static final String uiExpandKey = "uiExpand";
    
    /**
     * This is stored under build, not under the bld key used by the diagram build class.
     */
    @Information("com.tf.showviewer.doc.anim.STTLParaBuildType")
    private static final String buildKey = "build";
    
    /**
     * The build level is a Long attribute; nothing here bounds its range.
     */
    @Information("java.lang.Long")
    private static final String buildLevelKey = "bldLvl";
    
    @Information("java.lang.Boolean")
    private static final String animateBackgroundKey = "animBg";
    
    /**
     * This flag is a separate attribute from animBg, so setting one leaves the other unchanged.
     */
    @Information("java.lang.Boolean")
    private static final String autoUpdateAnimateBackgroundKey = "autoUpdateAnimBg";
    
    @Information("java.lang.Boolean")
    private static final String reverseKey = "rev";
    
    /**
     * The advance time is stored as an AnimTime attribute value rather than as a child element, so
     * it is written with setAttributeValue.
     */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String advanceAutoKey = "advAuto";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLBuildParagraph(String name) {
        super(name);
    }
    
    public CTTLTemplateList getTemplateList() {
        // Casting a child stored under tmplLst that is not a CTTLTemplateList throws
        // ClassCastException.
        return (CTTLTemplateList) getChildByName(templateListKey);
    }
    
    public void setTemplateList(CTTLTemplateList list) {
        setChildByName(templateListKey, list);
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
    
    public STTLParaBuildType getBuildType() {
        return (STTLParaBuildType) getAttributeValue(buildKey);
    }
    
    public void setBuildType(STTLParaBuildType type) {
        setAttributeValue(buildKey, type);
    }
    
    public Long getBuildLevel() {
        return (Long) getAttributeValue(buildLevelKey);
    }
    
    public void setBuildLevel(Long buildLevel) {
        setAttributeValue(buildLevelKey, buildLevel);
    }
    
    public Boolean getAnimateBackground() {
        return (Boolean) getAttributeValue(animateBackgroundKey);
    }
    
    public void setAnimateBackground(Boolean animateBackground) {
        setAttributeValue(animateBackgroundKey, animateBackground);
    }
    
    public Boolean getAutoUpdateAnimateBackground() {
        return (Boolean) getAttributeValue(autoUpdateAnimateBackgroundKey);
    }
    
    public void setAutoUpdateAnimateBackground(Boolean autoUpdate) {
        setAttributeValue(autoUpdateAnimateBackgroundKey, autoUpdate);
    }
    
    public Boolean getReverse() {
        return (Boolean) getAttributeValue(reverseKey);
    }
    
    public void setReverse(Boolean reverse) {
        setAttributeValue(reverseKey, reverse);
    }
    
    public AnimTime getAdvanceAuto() {
        return (AnimTime) getAttributeValue(advanceAutoKey);
    }
    
    public void setAdvanceAuto(AnimTime time) {
        setAttributeValue(advanceAutoKey, time);
    }
}
