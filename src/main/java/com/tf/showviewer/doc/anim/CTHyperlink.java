/*
 * Holds a hyperlink element's attributes and its sound child in the keyed store it inherits, and
 * keeps a resolved target outside that store. Each getter reads its key and casts the result to
 * the type named in that key's @Information annotation, so an entry of any other type fails at the
 * cast, while null passes through. The target is a single field, and setTarget, setTargets and
 * setUri all write it, so whichever of them runs last decides what getTarget returns.
 */
package com.tf.showviewer.doc.anim;

import java.net.URI;

/**
 * CT_Hyperlink
 */
public class CTHyperlink extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTEmbeddedWAVAudioFile")
    private static final String sndKey = "snd";

    @Information("com.tf.showviewer.doc.anim.STRelationshipId")
    private static final String idKey = "id";

    @Information("java.lang.String")
    private static final String invalidUrlKey = "invalidUrl";

    @Information("java.lang.String")
    private static final String actionKey = "action";

    @Information("java.lang.String")
    private static final String tgtFrameKey = "tgtFrame";

    @Information("java.lang.String")
    private static final String tooltipKey = "tooltip";

    @Information("java.lang.Boolean")
    private static final String historyKey = "history";

    @Information("java.lang.Boolean")
    private static final String highlightClickKey = "highlightClick";

    @Information("java.lang.Boolean")
    private static final String endSndKey = "endSnd";

    public CTHyperlink(String name) {
        super(name);
    }

    public CTEmbeddedWAVAudioFile getSnd() {
        return (CTEmbeddedWAVAudioFile) getChildElement(sndKey);
    }

    public void setSnd(CTEmbeddedWAVAudioFile snd) {
        setChildElement(sndKey, snd);
    }

    public STRelationshipId getId() {
        return (STRelationshipId) getAttribute(idKey);
    }

    public void setId(STRelationshipId id) {
        setAttribute(idKey, id);
    }

    public String getInvalidUrl() {
        return (String) getAttribute(invalidUrlKey);
    }

    public void setInvalidUrl(String invalidUrl) {
        setAttribute(invalidUrlKey, invalidUrl);
    }

    public String getAction() {
        return (String) getAttribute(actionKey);
    }

    public void setAction(String action) {
        setAttribute(actionKey, action);
    }

    public String getTgtFrame() {
        return (String) getAttribute(tgtFrameKey);
    }

    public void setTgtFrame(String tgtFrame) {
        setAttribute(tgtFrameKey, tgtFrame);
    }

    public String getTooltip() {
        return (String) getAttribute(tooltipKey);
    }

    public void setTooltip(String tooltip) {
        setAttribute(tooltipKey, tooltip);
    }

    /**
     * The Boolean getters return the wrapper type; if the store yields null, unboxing the result
     * straight into a boolean throws NullPointerException.
     */
    public Boolean getHistory() {
        return (Boolean) getAttribute(historyKey);
    }

    public void setHistory(Boolean history) {
        setAttribute(historyKey, history);
    }

    public Boolean getHighlightClick() {
        return (Boolean) getAttribute(highlightClickKey);
    }

    public void setHighlightClick(Boolean highlightClick) {
        setAttribute(highlightClickKey, highlightClick);
    }

    public Boolean getEndSnd() {
        return (Boolean) getAttribute(endSndKey);
    }

    public void setEndSnd(Boolean endSnd) {
        setAttribute(endSndKey, endSnd);
    }

    /**
     * @return where the link goes: a URI, or the String array the binary file gives; not an XML
     *         attribute
     */
    public Object getTarget() {
        return target;
    }

    /**
     * This accepts any object, and nothing here narrows its type, so callers of getTarget must
     * test for URI or String[] before they use it.
     */
    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * The array reference itself becomes the target, so later writes into the same array show
     * through getTarget.
     */
    public void setTargets(String[] targets) {
        setTarget(targets);
    }

    public void setUri(URI uri) {
        setTarget(uri);
    }

    /** Resolved target of the link. */
    private Object target;
}
