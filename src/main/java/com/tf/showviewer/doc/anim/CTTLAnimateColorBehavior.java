/*
 * Represents a colour animation node in which from and to are colour child elements, by is a
 * CTTLByAnimateColorTransform child, and clrSpc and dir are attributes. Its ShowAnimationNode
 * hooks return these child elements rather than strings, so the same getToValue call yields a
 * String on CTTLAnimateBehavior and an element here. setColorSpace and setDirection forward to the
 * key-named setters.
 */
package com.tf.showviewer.doc.anim;

/**
 * CT_TLAnimateColorBehavior
 */
public class CTTLAnimateColorBehavior extends ShowAnimationNode {

    @Information("com.tf.showviewer.doc.anim.CTTLCommonBehaviorData")
    private static final String cBhvrKey = "cBhvr";

    @Information("com.tf.showviewer.doc.anim.CTTLByAnimateColorTransform")
    private static final String byKey = "by";

    /**
     * From and to are annotated as CustomElement<MSOColor> but handled as the raw CustomElement
     * type, so the casts in getFrom and getTo do not check what the element holds.
     */
    @Information("com.tf.showviewer.doc.anim.CustomElement<MSOColor>")
    private static final String fromKey = "from";

    @Information("com.tf.showviewer.doc.anim.CustomElement<MSOColor>")
    private static final String toKey = "to";

    @Information("com.tf.showviewer.doc.anim.STTLAnimateColorSpace")
    private static final String clrSpcKey = "clrSpc";

    @Information("com.tf.showviewer.doc.anim.STTLAnimateColorDirection")
    private static final String dirKey = "dir";

    public CTTLAnimateColorBehavior(String tagName) {
        super(tagName);
    }

    @Override
    public CTTLCommonBehaviorData getCommonBehaviorData() {
        return (CTTLCommonBehaviorData) getChildElement(cBhvrKey);
    }

    public void setCBhvr(CTTLCommonBehaviorData cBhvr) {
        setChildElement(cBhvrKey, cBhvr);
    }

    /**
     * Unlike in CTTLAnimateBehavior, by is a child element here rather than an attribute, so it is
     * read with getChildElement.
     */
    public CTTLByAnimateColorTransform getBy() {
        return (CTTLByAnimateColorTransform) getChildElement(byKey);
    }

    public void setBy(CTTLByAnimateColorTransform by) {
        setChildElement(byKey, by);
    }

    public CustomElement getFrom() {
        return (CustomElement) getChildElement(fromKey);
    }

    public void setFrom(CustomElement from) {
        setChildElement(fromKey, from);
    }

    public CustomElement getTo() {
        return (CustomElement) getChildElement(toKey);
    }

    public void setTo(CustomElement to) {
        setChildElement(toKey, to);
    }

    public STTLAnimateColorSpace getClrSpc() {
        return (STTLAnimateColorSpace) getAttribute(clrSpcKey);
    }

    public void setClrSpc(STTLAnimateColorSpace clrSpc) {
        setAttribute(clrSpcKey, clrSpc);
    }

    public STTLAnimateColorDirection getDir() {
        return (STTLAnimateColorDirection) getAttribute(dirKey);
    }

    public void setDir(STTLAnimateColorDirection dir) {
        setAttribute(dirKey, dir);
    }

    /**
     * This returns the to element itself, typed as Object, so callers must cast it back to
     * CustomElement.
     */
    @Override
    public Object getToValue() {
        return getTo();
    }

    @Override
    public Object getFromValue() {
        return getFrom();
    }

    @Override
    public Object getByValue() {
        return getBy();
    }

    /**
     * Same as {@link #setClrSpc(STTLAnimateColorSpace)}.
     */
    public void setColorSpace(STTLAnimateColorSpace clrSpc) {
        setClrSpc(clrSpc);
    }

    /**
     * Same as {@link #setDir(STTLAnimateColorDirection)}.
     */
    public void setDirection(STTLAnimateColorDirection dir) {
        setDir(dir);
    }
}
