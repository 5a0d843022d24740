/*
 * Models a slide transition in which the chosen effect is a child element under its own key, next
 * to an optional sound action and an extension list, while the speed and the two advance settings
 * are attributes. Several effects share one element type, so the key, not the type, tells which
 * effect a child stands for. Nothing in this class clears one effect when another is set, so code
 * that needs the active effect has to try the effect getters in turn.
 */
package com.tf.showviewer.doc.anim;

public class CTSlideTransition extends DocElement {

    @Information("com.tf.showviewer.doc.anim.CTOrientationTransition")
    private static final String blindsKey = "blinds";

    @Information("com.tf.showviewer.doc.anim.CTOrientationTransition")
    private static final String checkerKey = "checker";

    /**
     * Circle, dissolve, diamond, newsflash, plus, random and wedge all use CTEmpty, so only the
     * key tells these seven effects apart.
     */
    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String circleKey = "circle";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String dissolveKey = "dissolve";

    @Information("com.tf.showviewer.doc.anim.CTOrientationTransition")
    private static final String combKey = "comb";

    /**
     * Cover and pull share CTEightDirectionTransition, in the same way that push and wipe share
     * CTSideDirectionTransition.
     */
    @Information("com.tf.showviewer.doc.anim.CTEightDirectionTransition")
    private static final String coverKey = "cover";

    /**
     * Cut and fade both use CTOptionalBlackTransition, whose thruBlk flag is the only setting
     * either effect carries.
     */
    @Information("com.tf.showviewer.doc.anim.CTOptionalBlackTransition")
    private static final String cutKey = "cut";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String diamondKey = "diamond";

    @Information("com.tf.showviewer.doc.anim.CTOptionalBlackTransition")
    private static final String fadeKey = "fade";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String newsflashKey = "newsflash";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String plusKey = "plus";

    @Information("com.tf.showviewer.doc.anim.CTEightDirectionTransition")
    private static final String pullKey = "pull";

    @Information("com.tf.showviewer.doc.anim.CTSideDirectionTransition")
    private static final String pushKey = "push";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String randomKey = "random";

    @Information("com.tf.showviewer.doc.anim.CTOrientationTransition")
    private static final String randomBarKey = "randomBar";

    @Information("com.tf.showviewer.doc.anim.CTSplitTransition")
    private static final String splitKey = "split";

    @Information("com.tf.showviewer.doc.anim.CTCornerDirectionTransition")
    private static final String stripsKey = "strips";

    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String wedgeKey = "wedge";

    @Information("com.tf.showviewer.doc.anim.CTWheelTransition")
    private static final String wheelKey = "wheel";

    @Information("com.tf.showviewer.doc.anim.CTSideDirectionTransition")
    private static final String wipeKey = "wipe";

    @Information("com.tf.showviewer.doc.anim.CTInOutTransition")
    private static final String zoomKey = "zoom";

    @Information("com.tf.showviewer.doc.anim.CTTransitionSoundAction")
    private static final String sndAcKey = "sndAc";

    /**
     * The extension list is typed only as DocElement, so its getter returns the stored child
     * without a cast and its setter accepts any element.
     */
    @Information("com.tf.showviewer.doc.anim.DocElement")
    private static final String extLstKey = "extLst";

    /**
     * The keys spd, advClick and advTm go through getAttribute and setAttribute, unlike the effect
     * and sound keys above, which go through the child-element accessors.
     */
    @Information("com.tf.showviewer.doc.anim.STTransitionSpeed")
    private static final String spdKey = "spd";

    @Information("java.lang.Boolean")
    private static final String advClickKey = "advClick";

    @Information("java.lang.Long")
    private static final String advTmKey = "advTm";

    public CTSlideTransition(String name) {
        super(name);
    }

    /**
     * Each effect getter casts the child stored under its key; null passes the cast unchanged, so
     * an unset effect reads back as whatever the store yields for a missing key.
     */
    public CTOrientationTransition getBlinds() {
        return (CTOrientationTransition) getChildElement(blindsKey);
    }

    public void setBlinds(CTOrientationTransition blinds) {
        setChildElement(blindsKey, blinds);
    }

    public CTOrientationTransition getChecker() {
        return (CTOrientationTransition) getChildElement(checkerKey);
    }

    public void setChecker(CTOrientationTransition checker) {
        setChildElement(checkerKey, checker);
    }

    public CTEmpty getCircle() {
        return (CTEmpty) getChildElement(circleKey);
    }

    public void setCircle(CTEmpty circle) {
        setChildElement(circleKey, circle);
    }

    public CTEmpty getDissolve() {
        return (CTEmpty) getChildElement(dissolveKey);
    }

    public void setDissolve(CTEmpty dissolve) {
        setChildElement(dissolveKey, dissolve);
    }

    /**
     * Comb, like blinds, checker and randomBar, is a CTOrientationTransition whose only setting is
     * its STDirection dir attribute.
     */
    public CTOrientationTransition getComb() {
        return (CTOrientationTransition) getChildElement(combKey);
    }

    public void setComb(CTOrientationTransition comb) {
        setChildElement(combKey, comb);
    }

    public CTEightDirectionTransition getCover() {
        return (CTEightDirectionTransition) getChildElement(coverKey);
    }

    public void setCover(CTEightDirectionTransition cover) {
        setChildElement(coverKey, cover);
    }

    public CTOptionalBlackTransition getCut() {
        return (CTOptionalBlackTransition) getChildElement(cutKey);
    }

    public void setCut(CTOptionalBlackTransition cut) {
        setChildElement(cutKey, cut);
    }

    public CTEmpty getDiamond() {
        return (CTEmpty) getChildElement(diamondKey);
    }

    public void setDiamond(CTEmpty diamond) {
        setChildElement(diamondKey, diamond);
    }

    public CTOptionalBlackTransition getFade() {
        return (CTOptionalBlackTransition) getChildElement(fadeKey);
    }

    public void setFade(CTOptionalBlackTransition fade) {
        setChildElement(fadeKey, fade);
    }

    public CTEmpty getNewsflash() {
        return (CTEmpty) getChildElement(newsflashKey);
    }

    public void setNewsflash(CTEmpty newsflash) {
        setChildElement(newsflashKey, newsflash);
    }

    public CTEmpty getPlus() {
        return (CTEmpty) getChildElement(plusKey);
    }

    public void setPlus(CTEmpty plus) {
        setChildElement(plusKey, plus);
    }

    public CTEightDirectionTransition getPull() {
        return (CTEightDirectionTransition) getChildElement(pullKey);
    }

    public void setPull(CTEightDirectionTransition pull) {
        setChildElement(pullKey, pull);
    }

    /**
     * Push and wipe both return CTSideDirectionTransition, so a value read from one of them
     * type-checks in the other's setter.
     */
    public CTSideDirectionTransition getPush() {
        return (CTSideDirectionTransition) getChildElement(pushKey);
    }

    public void setPush(CTSideDirectionTransition push) {
        setChildElement(pushKey, push);
    }

    public CTEmpty getRandom() {
        return (CTEmpty) getChildElement(randomKey);
    }

    public void setRandom(CTEmpty random) {
        setChildElement(randomKey, random);
    }

    public CTOrientationTransition getRandomBar() {
        return (CTOrientationTransition) getChildElement(randomBarKey);
    }

    public void setRandomBar(CTOrientationTransition randomBar) {
        setChildElement(randomBarKey, randomBar);
    }

    /**
     * Split is the only effect here whose element holds two attributes, orient and dir.
     */
    public CTSplitTransition getSplit() {
        return (CTSplitTransition) getChildElement(splitKey);
    }

    public void setSplit(CTSplitTransition split) {
        setChildElement(splitKey, split);
    }

    public CTCornerDirectionTransition getStrips() {
        return (CTCornerDirectionTransition) getChildElement(stripsKey);
    }

    public void setStrips(CTCornerDirectionTransition strips) {
        setChildElement(stripsKey, strips);
    }

    public CTEmpty getWedge() {
        return (CTEmpty) getChildElement(wedgeKey);
    }

    public void setWedge(CTEmpty wedge) {
        setChildElement(wedgeKey, wedge);
    }

    public CTWheelTransition getWheel() {
        return (CTWheelTransition) getChildElement(wheelKey);
    }

    public void setWheel(CTWheelTransition wheel) {
        setChildElement(wheelKey, wheel);
    }

    public CTSideDirectionTransition getWipe() {
        return (CTSideDirectionTransition) getChildElement(wipeKey);
    }

    public void setWipe(CTSideDirectionTransition wipe) {
        setChildElement(wipeKey, wipe);
    }

    /**
     * Zoom uses CTInOutTransition, whose dir attribute has the same STTransitionInOutDirectionType
     * that split uses for its dir.
     */
    public CTInOutTransition getZoom() {
        return (CTInOutTransition) getChildElement(zoomKey);
    }

    public void setZoom(CTInOutTransition zoom) {
        setChildElement(zoomKey, zoom);
    }

    public CTTransitionSoundAction getSndAc() {
        return (CTTransitionSoundAction) getChildElement(sndAcKey);
    }

    public void setSndAc(CTTransitionSoundAction sndAc) {
        setChildElement(sndAcKey, sndAc);
    }

    public DocElement getExtLst() {
        return getChildElement(extLstKey);
    }

    public void setExtLst(DocElement extLst) {
        setChildElement(extLstKey, extLst);
    }

    public STTransitionSpeed getSpd() {
        return (STTransitionSpeed) getAttribute(spdKey);
    }

    public void setSpd(STTransitionSpeed spd) {
        setAttribute(spdKey, spd);
    }

    /**
     * This returns the Boolean wrapper; unboxing a null result into a boolean throws
     * NullPointerException.
     */
    public Boolean getAdvClick() {
        return (Boolean) getAttribute(advClickKey);
    }

    public void setAdvClick(Boolean advClick) {
        setAttribute(advClickKey, advClick);
    }

    /**
     * The advance time is a Long attribute with no range or unit enforced here, so callers get
     * back exactly the value that was stored.
     */
    public Long getAdvTm() {
        return (Long) getAttribute(advTmKey);
    }

    public void setAdvTm(Long advTm) {
        setAttribute(advTmKey, advTm);
    }


}
