/*
 * Holds the settings shared by media nodes: the common time node data and the target element are
 * named children, while volume, mute, slide number and show-when-stopped are attribute values.
 * Each getter casts the value stored under its key, and each setter replaces it.
 */
package com.tf.showviewer.doc.anim;

/**
 * This is the class of the general data of media node.
 *
 */
public class CTTLCommonMediaNodeData extends DocElement {
    
    @Information("com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData")
    private static final String commonTimeNodeKey = "cTn";
    
    @Information("com.tf.showviewer.doc.anim.CTTLTimeTargetElement")
    private static final String targetElementKey = "tgtEl";
    
    /**
     * Volume is stored as an AnimPercentage attribute; no range is enforced here.
     */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String volumeKey = "vol";
    
    /**
     * Mute is a separate Boolean from the volume, so setting one leaves the other as it was.
     */
    @Information("java.lang.Boolean")
    private static final String muteKey = "mute";
    
    /**
     * The slide number is a Long attribute stored under numSld; nothing here checks it against an
     * actual slide count.
     */
    @Information("java.lang.Long")
    private static final String slideNumberKey = "numSld";
    
    @Information("java.lang.Boolean")
    private static final String showWhenStoppedKey = "showWhenStopped";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLCommonMediaNodeData(String name) {
        super(name);
    }
    
    public CTTLCommonTimeNodeData getCommonTimeNode() {
        // The time node and target are children rather than attributes, so they are reached with
        // getChildByName, and the cast passes a null result through unchanged.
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
    
    public AnimPercentage getVolume() {
        return (AnimPercentage) getAttributeValue(volumeKey);
    }
    
    public void setVolume(AnimPercentage volume) {
        setAttributeValue(volumeKey, volume);
    }
    
    public Boolean getMute() {
        return (Boolean) getAttributeValue(muteKey);
    }
    
    public void setMute(Boolean mute) {
        setAttributeValue(muteKey, mute);
    }
    
    public Long getSlideNumber() {
        return (Long) getAttributeValue(slideNumberKey);
    }
    
    public void setSlideNumber(Long slideNumber) {
        setAttributeValue(slideNumberKey, slideNumber);
    }
    
    public Boolean getShowWhenStopped() {
        return (Boolean) getAttributeValue(showWhenStoppedKey);
    }
    
    public void setShowWhenStopped(Boolean showWhenStopped) {
        setAttributeValue(showWhenStoppedKey, showWhenStopped);
    }
}
