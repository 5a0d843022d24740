package com.tf.showviewer.doc.anim;

/**
 * It describes an event.
 */
public class CTTLTimeCondition extends DocElement {

    // Elements

    /** XML element that describes a target object for the conditional event. */
    @Information("com.tf.showviewer.doc.anim.CTTLTimeTargetElement")
    private static final String tgtElKey = "tgtEl";

    /** XML element that describes the specified time node will be triggered based upon the condition. */
    @Information("com.tf.showviewer.doc.anim.CTTLTriggerTimeNodeID")
    private static final String tnKey = "tn";

    /** XML element that describes the specified run-time time nodes will be triggered based upon the condition. */
    @Information("com.tf.showviewer.doc.anim.CTTLTriggerRuntimeNode")
    private static final String rtnKey = "rtn";

    // Attribute
    /** XML attribute that describes the type of event that will be used to trigger an action. */
    @Information("com.tf.showviewer.doc.anim.STTLTriggerEvent")
    private static final String evtKey = "evt";

    /** XML attribute that describes the number of milliseconds to delay the action. */
    @Information("com.tf.showviewer.doc.anim.AnimTime")
    private static final String delayKey = "delay";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTimeCondition(String name) {
        // One condition can name a target element, a time node or a runtime node, each kept under
        // its own key.
        super(name);
    }

    /**
     * @return {@link CTTLTimeTargetElement} which describes a target object for the conditional event.
     */
    public CTTLTimeTargetElement getTgtEl() {
        // Holds the object whose event fires this condition.
        return (CTTLTimeTargetElement) getChildByName(tgtElKey);
    }

    /**
     * Sets {@link CTTLTimeTargetElement} which describes a target object for the conditional event.
     * 
     * @param tgtEl
     */
    public void setTgtEl(CTTLTimeTargetElement tgtEl) {
        setChildByName(tgtElKey, tgtEl);
    }

    /**
     * @return {@link CTTLTriggerTimeNodeID} which describes the specified time node will be triggered based upon the
     *         condition.
     */
    public CTTLTriggerTimeNodeID getTn() {
        // tn names a fixed time node by id, while rtn names nodes chosen at run time.
        return (CTTLTriggerTimeNodeID) getChildByName(tnKey);
    }

    /**
     * Sets {@link CTTLTriggerTimeNodeID} which describes the specified time node will be triggered based upon the
     * condition.
     * 
     * @param tn
     */
    public void setTn(CTTLTriggerTimeNodeID tn) {
        setChildByName(tnKey, tn);
    }

    /**
     * @return {@link CTTLTriggerRuntimeNode} which describes the specified run-time time nodes will be triggered based
     *         upon the condition.
     */
    public CTTLTriggerRuntimeNode getRtn() {
        // Holds the runtime nodes that this condition triggers.
        return (CTTLTriggerRuntimeNode) getChildByName(rtnKey);
    }

    /**
     * Sets {@link CTTLTriggerRuntimeNode} which describes the specified run-time time nodes will be triggered based
     * upon the condition.
     * 
     * @param rtn
     */
    public void setRtn(CTTLTriggerRuntimeNode rtn) {
        setChildByName(rtnKey, rtn);
    }

    /**
     * 
     * @return {@link STTLTriggerEvent} which describes the type of event that will be used to trigger an action.
     */
    public STTLTriggerEvent getEvt() {
        // The event type that fires the action, cast to STTLTriggerEvent.
        return (STTLTriggerEvent) getAttributeValue(evtKey);
    }

    /**
     * Sets {@link STTLTriggerEvent} which describes the type of event that will be used to trigger an action.
     * 
     * @param evt
     */
    public void setEvt(STTLTriggerEvent evt) {
        setAttributeValue(evtKey, evt);
    }

    /**
     * 
     * @return delay which describes the number of milliseconds to delay the action.
     */
    public AnimTime getDelay() {
        // The delay is held as an AnimTime, the same type as dur, even though the attribute
        // comment gives it in milliseconds.
        return (AnimTime) getAttributeValue(delayKey);
    }

    /**
     * Sets delay which describes the number of milliseconds to delay the action.
     * 
     * @param delay
     */
    public void setDelay(AnimTime delay) {
        setAttributeValue(delayKey, delay);
    }

    /**
     * Same as {@link #getEvt()}.
     */
    public STTLTriggerEvent getEvent() {
        return getEvt();
    }

    /**
     * Same as {@link #setEvt(STTLTriggerEvent)}.
     */
    public void setEvent(STTLTriggerEvent evt) {
        setEvt(evt);
    }

    /**
     * Same as {@link #setRtn(CTTLTriggerRuntimeNode)}.
     */
    public void setRuntimeNode(CTTLTriggerRuntimeNode rtn) {
        setRtn(rtn);
    }

    /**
     * Same as {@link #setTgtEl(CTTLTimeTargetElement)}.
     */
    public void setTargetElement(CTTLTimeTargetElement tgtEl) {
        setTgtEl(tgtEl);
    }

    /**
     * Same as {@link #setTn(CTTLTriggerTimeNodeID)}.
     */
    public void setTimeNode(CTTLTriggerTimeNodeID tn) {
        setTn(tn);
    }
}
