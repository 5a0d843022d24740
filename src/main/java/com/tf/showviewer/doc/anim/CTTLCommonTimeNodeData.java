package com.tf.showviewer.doc.anim;

/**
 * It contained informations for the calculation of a time node such as duration, restart, and fill.
 */
public class CTTLCommonTimeNodeData extends DocElement {

    /** XML element that describes start conditions. */
    @Information("com.tf.showviewer.doc.anim.CTTLTimeConditionList")
    private static final String stCondLstKey = "stCondLst";

    /** XML element that describes end conditions. */
    @Information("com.tf.showviewer.doc.anim.CTTLTimeConditionList")
    private static final String endCondLstKey = "endCondLst";

    /** XML element that desrcibes end synchronization. */
    @Information("com.tf.showviewer.doc.anim.CTTLTimeCondition")
    private static final String endSyncKey = "endSync";

    /** XML element that desrcibes iteration or the behavior in repetition. */
    @Information("com.tf.showviewer.doc.anim.CTTLIterateData")
    private static final String iterateKey = "iterate";

    /** XML element that describes child time node list. */
    @Information("com.tf.showviewer.doc.anim.CTTimeNodeList")
    private static final String childTnLstKey = "childTnLst";

    /** XML element that describes sub time node list. */
    @Information("com.tf.showviewer.doc.anim.CTTimeNodeList")
    private static final String subTnLstKey = "subTnLst";

    // Attributes
    /** XML attribute that specifies the internal ID of a time node. */
    @Information("java.lang.Long")
    private static final String idKey = "id";

    /** XML attribute that specifies the preset id. */
    @Information("java.lang.Integer")
    private static final String presetIdKey = "presetID";

    /** XML attribute that specifies the preset class. */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodePresetClassType")
    private static final String presetClassKey = "presetClass";

    /** XML attribute that specifies the preset subtype. */
    @Information("java.lang.Integer")
    private static final String presetSubtypeKey = "presetSubtype";

    /** XML attribute that describes duration. */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String durKey = "dur";

    /** XML attribute that describes the number of repetitions. */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String repeatCountKey = "repeatCount";

    /** XML attribute that describes repeat duration. */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String repeatDurKey = "repeatDur";

    /** XML attribute that describes pacing speed. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String spdKey = "spd";

    /** XML attribute that describes acceleration. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String accelKey = "accel";

    /** XML attribute that describes deceleration. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String decelKey = "decel";

    /** XML attribute that describes behavior of reverse animation. */
    @Information("java.lang.Boolean")
    private static final String autoRevKey = "autoRev";

    /** XML attribute that describes how to restart the animation. */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodeRestartType")
    private static final String restartKey = "restart";

    /** XML attribute that describes how to treat the animated value after the element is completed. */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodeFillType")
    private static final String fillKey = "fill";

    /**
     * XML attribute that describes how to treat the child element's time matching with parents element.
     */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodeSyncType")
    private static final String syncBehaviorKey = "syncBehavior";

    /** XML attribute that describes time filter value (CDATA). */
    @Information("java.lang.String")
    private static final String tmFilterKey = "tmFilter";

    /** XML attribute that describes event filter value (CDATA). */
    @Information("java.lang.String")
    private static final String evtFilterKey = "evtFilter";

    /** XML attribute that describes the display mode. */
    @Information("java.lang.Boolean")
    private static final String displayKey = "display";

    /** XML attribute that describes its relation when it acts as slave. */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodeMasterRelation")
    private static final String masterRelKey = "masterRel";

    /** XML attribute that describes build level. */
    @Information("java.lang.Integer")
    private static final String bldLvlKey = "bldLvl";

    /** XML attribute that describes the group id. */
    @Information("java.lang.Long")
    private static final String grpIdKey = "grpId";

    /**
     * XML attribute read and written through getAfterEffect and setAfterEffect. The annotation
     * names the Boolean type the stored value is cast to, so the two must stay in step.
     */
    @Information("java.lang.Boolean")
    private static final String afterEffectKey = "afterEffect";

    /**
     * XML attribute read and written through getNodeType and setNodeType. Its value is cast to
     * STTLTimeNodeType, the type named in the annotation.
     */
    @Information("com.tf.showviewer.doc.anim.STTLTimeNodeType")
    private static final String nodeTypeKey = "nodeType";

    /** XML attribute that specifies whether or not to exist. */
    @Information("java.lang.Boolean")
    private static final String nodePhKey = "nodePh";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLCommonTimeNodeData(String name) {
        // Children and attributes are not created here. Every getter returns whatever was stored
        // under its key, or whatever the base lookup gives when nothing was stored.
        super(name);
    }

    /**
     * @return {@link CTTLTimeConditionList} which describes start conditions.
     */
    public CTTLTimeConditionList getStCondLst() {
        // The cast relies on the child stored under this key being a CTTLTimeConditionList.
        // Storing a different type under the same name would fail here with a ClassCastException.
        return (CTTLTimeConditionList) getChildByName(stCondLstKey);
    }

    /**
     * Sets {@link CTTLTimeConditionList} which describes start conditions.
     * 
     * @param stCondLst
     */
    public void setStCondLst(CTTLTimeConditionList stCondLst) {
        // Both the start and the end condition lists use the same element type, so only the key
        // tells them apart. Swapping the key strings would silently exchange the two lists.
        setChildByName(stCondLstKey, stCondLst);
    }

    /**
     * 
     * @return {@link CTTLTimeConditionList} which describes end conditions.
     */
    public CTTLTimeConditionList getEndCondLst() {
        return (CTTLTimeConditionList) getChildByName(endCondLstKey);
    }

    /**
     * Sets {@link CTTLTimeConditionList} which describes end conditions.
     * 
     * @param endCondLst
     */
    public void setEndCondLst(CTTLTimeConditionList endCondLst) {
        setChildByName(endCondLstKey, endCondLst);
    }

    /**
     * 
     * @return {@link CTTLTimeCondition} which describes end synchronization.
     */
    public CTTLTimeCondition getEndSync() {
        // Unlike the two condition lists, end synchronization holds a single CTTLTimeCondition
        // rather than a list.
        return (CTTLTimeCondition) getChildByName(endSyncKey);
    }

    /**
     * Sets {@link CTTLTimeCondition} which describes end synchronization.
     * 
     * @param endSync
     */
    public void setEndSync(CTTLTimeCondition endSync) {
        setChildByName(endSyncKey, endSync);
    }

    /**
     * 
     * @return {@link CTTLIterateData} which describes iteration component of a time node.
     */
    public CTTLIterateData getIterate() {
        return (CTTLIterateData) getChildByName(iterateKey);
    }

    /**
     * Sets {@link CTTLIterateData} which describes iteration component of a time node.
     * 
     * @param iterateData
     */
    public void setIterate(CTTLIterateData iterateData) {
        setChildByName(iterateKey, iterateData);
    }

    /**
     * 
     * @return {@link CTTimeNodeList}
     */
    public CTTimeNodeList getChildTnLst() {
        // The child and sub time node lists share the CTTimeNodeList type and differ only by key,
        // so the key strings must stay distinct.
        return (CTTimeNodeList) getChildByName(childTnLstKey);
    }

    /**
     * Sets {@link CTTimeNodeList}
     * 
     * @param childTnLst
     */
    public void setChildTnLst(CTTimeNodeList childTnLst) {
        setChildByName(childTnLstKey, childTnLst);
    }

    /**
     * 
     * @return {@link CTTimeNodeList}
     */
    public CTTimeNodeList getSubTnLst() {
        return (CTTimeNodeList) getChildByName(subTnLstKey);
    }

    /**
     * Sets {@link CTTimeNodeList}
     * 
     * @param subTnLst
     */
    public void setSubTnLst(CTTimeNodeList subTnLst) {
        setChildByName(subTnLstKey, subTnLst);
    }

    /**
     * 
     * @return id which specifies the internal ID of a time node.
     */
    public Long getId() {
        // The id is held as a Long, not an Integer. Callers must pass a Long, because an Integer
        // stored through another path would break this cast.
        return (Long) getAttributeValue(idKey);
    }

    /**
     * Sets id which specifies the internal ID of a time node.
     * 
     * @param id
     */
    public void setId(Long id) {
        setAttributeValue(idKey, id);
    }

    /**
     * 
     * @return presetId which specifies the preset id.
     */
    public Integer getPresetId() {
        return (Integer) getAttributeValue(presetIdKey);
    }

    /**
     * Sets presetId which specifies the preset id.
     * 
     * @param presetId
     */
    public void setPresetId(Integer presetId) {
        setAttributeValue(presetIdKey, presetId);
    }

    /**
     * 
     * @return {@link STTLTimeNodePresetClassType} which describes the class of a preset defind node.
     */
    public STTLTimeNodePresetClassType getPresetClass() {
        return (STTLTimeNodePresetClassType) getAttributeValue(presetClassKey);
    }

    /**
     * Sets {@link STTLTimeNodePresetClassType} which describes the class of a preset defind node.
     * 
     * @param presetClass
     */
    public void setPresetClass(STTLTimeNodePresetClassType presetClass) {
        setAttributeValue(presetClassKey, presetClass);
    }

    /**
     * 
     * @return presetSubType which describes the subtype of a preset defind node.
     */
    public Integer getPresetSubtype() {
        return (Integer) getAttributeValue(presetSubtypeKey);
    }

    /**
     * Sets presetSubType which describes the subtype of a preset defind node.
     * 
     * @param presetSubtype
     */
    public void setPresetSubtype(Integer presetSubtype) {
        setAttributeValue(presetSubtypeKey, presetSubtype);
    }

    /**
     * 
     * @return {@link AnimTime} which describes the time elapsed before a timing node can be considered complete.
     */
    public AnimTime getDur() {
        // Duration, repeat count and repeat duration all share the AnimTime type, so a count is
        // carried in the same form as a time.
        return (AnimTime) getAttributeValue(durKey);
    }

    /**
     * Sets {@link AnimTime} which describes the time elapsed before a timing node can be considered complete.
     * 
     * @param dur
     */
    public void setDur(AnimTime dur) {
        setAttributeValue(durKey, dur);
    }

    /**
     * 
     * @return {@link AnimTime} which describes the number of iterations before the node is completed.
     */
    public AnimTime getRepeatCount() {
        return (AnimTime) getAttributeValue(repeatCountKey);
    }

    /**
     * Sets {@link AnimTime} which describes the number of iterations before the node is completed.
     * 
     * @param repeatCount
     */
    public void setRepeatCount(AnimTime repeatCount) {
        setAttributeValue(repeatCountKey, repeatCount);
    }

    /**
     * 
     * @return {@link AnimTime} which describes a fixed amount of time to repeat playing the child time nodes.
     */
    public AnimTime getRepeatDur() {
        return (AnimTime) getAttributeValue(repeatDurKey);
    }

    /**
     * Sets {@link AnimTime} which describes a fixed amount of time to repeat playing the child time nodes.
     * 
     * @param repeatDur
     */
    public void setRepeatDur(AnimTime repeatDur) {
        setAttributeValue(repeatDurKey, repeatDur);
    }

    /**
     * 
     * @return {@link AnimPercentage} which describes the pacing speed of a time node.
     */
    public AnimPercentage getSpd() {
        // Speed, acceleration and deceleration are all held as AnimPercentage values, the same
        // type used for iterate percentages and point coordinates.
        return (AnimPercentage) getAttributeValue(spdKey);
    }

    /**
     * Sets {@link AnimPercentage} which describes the pacing speed of a time node.
     * 
     * @param spd
     */
    public void setSpd(AnimPercentage spd) {
        setAttributeValue(spdKey, spd);
    }

    /**
     * 
     * @return {@link AnimPercentage} which describes the portion of the time node used to accelerate the animation.
     */
    public AnimPercentage getAccel() {
        return (AnimPercentage) getAttributeValue(accelKey);
    }

    /**
     * Sets {@link AnimPercentage} which describes the portion of the time node used to accelerate the animation.
     * 
     * @param accel
     */
    public void setAccel(AnimPercentage accel) {
        setAttributeValue(accelKey, accel);
    }

    /**
     * 
     * @return {@link AnimPercentage} which describes the portion of the time node used to decelerate the animation.
     */
    public AnimPercentage getDecel() {
        return (AnimPercentage) getAttributeValue(decelKey);
    }

    /**
     * Sets {@link AnimPercentage} which describes the portion of the time node used to decelerate the animation
     * 
     * @param decel
     */
    public void setDecel(AnimPercentage decel) {
        setAttributeValue(decelKey, decel);
    }

    /**
     * 
     * @return autoRev which describes the behavior of reverse animation.
     */
    public Boolean getAutoRev() {
        // Boolean attributes come back as a boxed Boolean. An attribute that was never set can
        // come back null, so unboxing it directly can throw.
        return (Boolean) getAttributeValue(autoRevKey);
    }

    /**
     * Sets autoRev which describes the behavior of reverse animation.
     * 
     * @param autoRev
     */
    public void setAutoRev(Boolean autoRev) {
        setAttributeValue(autoRevKey, autoRev);
    }

    /**
     * 
     * @return {@link STTLTimeNodeRestartType} which describes how to restart the animation.
     */
    public STTLTimeNodeRestartType getRestart() {
        return (STTLTimeNodeRestartType) getAttributeValue(restartKey);
    }

    /**
     * Sets {@link STTLTimeNodeRestartType} which describes how to restart the animation.
     * 
     * @param restart
     */
    public void setRestart(STTLTimeNodeRestartType restart) {
        setAttributeValue(restartKey, restart);
    }

    /**
     * 
     * @return fill which describes how to treat the animated value after the element is completed.
     */
    public STTLTimeNodeFillType getFill() {
        return (STTLTimeNodeFillType) getAttributeValue(fillKey);
    }

    /**
     * Sets fill which describes how to treat the animated value after the element is completed.
     * 
     * @param fill
     */
    public void setFill(STTLTimeNodeFillType fill) {
        setAttributeValue(fillKey, fill);
    }

    /**
     * 
     * @return {@link STTLTimeNodeSyncType} which describes how to treat the child element's time matching with
     *         parents element.
     */
    public STTLTimeNodeSyncType getSyncBehavior() {
        return (STTLTimeNodeSyncType) getAttributeValue(syncBehaviorKey);
    }

    /**
     * Sets {@link STTLTimeNodeSyncType} which describes how to treat the child element's time matching with parents
     * element.
     * 
     * @param syncBehavior
     */
    public void setSyncBehavior(STTLTimeNodeSyncType syncBehavior) {
        setAttributeValue(syncBehaviorKey, syncBehavior);
    }

    /**
     * 
     * @return the tmFilter which describes time filter value.
     */
    public String getTmFilter() {
        // The time and event filters are kept as raw strings, and nothing in this class parses or
        // checks them.
        return (String) getAttributeValue(tmFilterKey);
    }

    /**
     * Sets tmFilter which describes time filter value.
     * 
     * @param tmFilter
     */
    public void setTmFilter(String tmFilter) {
        setAttributeValue(tmFilterKey, tmFilter);
    }

    /**
     * 
     * @return evtFilter which describes event filter value.
     */
    public String getEvtFilter() {
        return (String) getAttributeValue(evtFilterKey);
    }

    /**
     * Sets evtFilter which describes event filter value.
     * 
     * @param evtFilter
     */
    public void setEvtFilter(String evtFilter) {
        setAttributeValue(evtFilterKey, evtFilter);
    }

    /**
     * 
     * @return display which describes the display mode.
     */
    public Boolean getDisplay() {
        return (Boolean) getAttributeValue(displayKey);
    }

    /**
     * Sets display which describes the display mode.
     * 
     * @param display
     */
    public void setDisplay(Boolean display) {
        setAttributeValue(displayKey, display);
    }

    /**
     * 
     * @return {@link STTLTimeNodeMasterRelation} which describe its relation when it acts as slave.
     */
    public STTLTimeNodeMasterRelation getMasterRel() {
        return (STTLTimeNodeMasterRelation) getAttributeValue(masterRelKey);
    }

    /**
     * Sets {@link STTLTimeNodeMasterRelation} which describe its relation when it acts as slave.
     * 
     * @param masterRel
     */
    public void setMasterRel(STTLTimeNodeMasterRelation masterRel) {
        setAttributeValue(masterRelKey, masterRel);
    }

    /**
     * 
     * @return bldLvl which describes build level.
     */
    public Integer getBldLvl() {
        return (Integer) getAttributeValue(bldLvlKey);
    }

    /**
     * Sets bldLvl which describes build level.
     * 
     * @param bldLvl
     */
    public void setBldLvl(Integer bldLvl) {
        setAttributeValue(bldLvlKey, bldLvl);
    }

    /**
     * 
     * @return groupId which describes its Group ID number.
     */
    public Long getGrpId() {
        // The group id is a Long here, matching grpId in the graphical object build and the OLE
        // chart build.
        return (Long) getAttributeValue(grpIdKey);
    }

    /**
     * sets groupId which describes its Group ID number.
     * 
     * @param grpId
     */
    public void setGrpId(Long grpId) {
        setAttributeValue(grpIdKey, grpId);
    }

    /**
     * Returns the afterEffect flag as a boxed Boolean, which the caller must null-check before
     * unboxing.
     */
    public Boolean getAfterEffect() {
        return (Boolean) getAttributeValue(afterEffectKey);
    }

    /**
     * Stores the afterEffect flag under its XML attribute name. Passing null is handed straight on
     * to setAttributeValue.
     */
    public void setAfterEffect(Boolean afterEffect) {
        setAttributeValue(afterEffectKey, afterEffect);
    }

    /**
     * Returns the node type, cast to STTLTimeNodeType as declared on nodeTypeKey.
     */
    public STTLTimeNodeType getNodeType() {
        return (STTLTimeNodeType) getAttributeValue(nodeTypeKey);
    }

    /**
     * Stores the node type under the nodeType attribute name.
     */
    public void setNodeType(STTLTimeNodeType nodeType) {
        setAttributeValue(nodeTypeKey, nodeType);
    }

    /**
     * @return nodePh which specifies whether or not to exist.
     */
    public Boolean getNodePh() {
        return (Boolean) getAttributeValue(nodePhKey);
    }

    /**
     * Sets nodePh which specifies whether or not to exist.
     * 
     * @param nodePh
     */
    public void setNodePh(Boolean nodePh) {
        setAttributeValue(nodePhKey, nodePh);
    }

    /**
     * Same as {@link #setDur(AnimTime)}.
     */
    public void setDuration(AnimTime dur) {
        setDur(dur);
    }

    /**
     * Same as {@link #setMasterRel(STTLTimeNodeMasterRelation)}.
     */
    public void setMasterRelation(STTLTimeNodeMasterRelation masterRel) {
        setMasterRel(masterRel);
    }

    /**
     * Same as {@link #setTmFilter(String)}.
     */
    public void setTimeFilter(String tmFilter) {
        setTmFilter(tmFilter);
    }

    /**
     * Same as {@link #setAutoRev(Boolean)}.
     */
    public void setAutoReverse(Boolean autoRev) {
        setAutoRev(autoRev);
    }
}
