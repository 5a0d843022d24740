package com.tf.showviewer.doc.anim;

/**
 * It describes a video effect.
 */
public class CTTLMediaNodeVideo extends ShowMediaNode {

    /** XML element that describes common media properties. */
    @Information("com.tf.showviewer.doc.anim.CTTLCommonMediaNodeData")
    private static final String cMediaNodeKey = "cMediaNode";

    // Attribute
    /** XML attribute that describes whether the video is fullscreen. */
    @Information("java.lang.Boolean")
    private static final String fullScrnKey = "fullScrn";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLMediaNodeVideo(String name) {
        // Video, like audio, keeps its shared media properties in the cMediaNode child.
        super(name);
    }

    /**
     * @return {@link CTTLCommonMediaNodeData} which describes common media properties.
     */
    @Override
    public CTTLCommonMediaNodeData getCommonMediaNodeData() {
        // Overrides the ShowMediaNode hook, so callers of the base type reach this video node's
        // common media data.
        return (CTTLCommonMediaNodeData) getChildByName(cMediaNodeKey);
    }

    /**
     * Sets {@link CTTLCommonMediaNodeData} which describes common media properties.
     * 
     * @param cMediaNode
     */
    public void setCMediaNode(CTTLCommonMediaNodeData cMediaNode) {
        // Sets the same child that getCommonMediaNodeData reads.
        setChildByName(cMediaNodeKey, cMediaNode);
    }

    /**
     * 
     * @return fullScrn which describe whether it is fullscreen.
     */
    public Boolean getFullScrn() {
        // A boxed Boolean that can come back null when the fullScrn attribute is absent.
        return (Boolean) getAttributeValue(fullScrnKey);
    }

    /**
     * Sets fullScrn which describe whether it is fullscreen.
     * 
     * @param fullScrn
     */
    public void setFullScrn(Boolean fullScrn) {
        setAttributeValue(fullScrnKey, fullScrn);
    }

    /**
     * Same as {@link #setCMediaNode(CTTLCommonMediaNodeData)}.
     */
    public void setCommonMediaNodeData(CTTLCommonMediaNodeData cMediaNode) {
        setCMediaNode(cMediaNode);
    }
}
