package com.tf.showviewer.doc.anim;

/**
 * It describes an audio effect.
 */
public class CTTLMediaNodeAudio extends ShowMediaNode {

    /** XML element that describes common media properties. */
    @Information("com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData")
    private static final String cMediaNodeKey = "cMediaNode";

    // Attribute
    /** XML attribute that describes whether if the audio effect is in a narration. */
    @Information("java.lang.Boolean")
    private static final String isNarrationKey = "isNarration";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLMediaNodeAudio(String name) {
        // Media fields shared with video come through the cMediaNode child, which
        // getCommonMediaNodeData returns.
        super(name);
    }

    /**
     * @return {@link CTTLCommonMediaNodeData} which describes common media properties.
     */
    @Override
    public CTTLCommonMediaNodeData getCommonMediaNodeData() {
        // Overrides the ShowMediaNode hook, so callers of the base type reach this audio node's
        // common media data.
        return (CTTLCommonMediaNodeData) getChildByName(cMediaNodeKey);
    }

    /**
     * Sets {@link CTTLCommonMediaNodeData} which describes common media properties.
     * 
     * @param cMediaNode
     */
    public void setCMediaNode(CTTLCommonMediaNodeData cMediaNode) {
        // The setter name follows the XML element name, while the getter uses the base-class name.
        // Both act on the same key.
        setChildByName(cMediaNodeKey, cMediaNode);
    }

    /**
     * 
     * @return isNarration which describe whether it is a narration.
     */
    public Boolean getIsNarration() {
        // A boxed Boolean that can come back null when the isNarration attribute is absent.
        return (Boolean) getAttributeValue(isNarrationKey);
    }

    /**
     * Sets isNarration which describe whether it is a narration.
     * 
     * @param isNarration
     */
    public void setIsNarration(Boolean isNarration) {
        setAttributeValue(isNarrationKey, isNarration);
    }

    /**
     * Same as {@link #setCMediaNode(CTTLCommonMediaNodeData)}.
     */
    public void setCommonMediaNodeData(CTTLCommonMediaNodeData cMediaNode) {
        setCMediaNode(cMediaNode);
    }

    /**
     * Same as {@link #setCMediaNode(CTTLCommonMediaNodeData)}.
     */
    public void setCommonMediaNode(CTTLCommonMediaNodeData cMediaNode) {
        setCMediaNode(cMediaNode);
    }
}
