package com.tf.showviewer.doc.anim;

/**
 * The slide build properties for a graphic frame shape defines how this shape is built during a slide transition or a
 * build event within the presentation.
 */
public class CTTLGraphicalObjectBuild extends BuildElement {

    /** XML element that describes a grouped shapes should be built as a whole. */
    @Information("com.tf.showviewer.doc.anim.CTEmpty")
    private static final String bldAsOneKey = "bldAsOne";

    /** XML element that describes details of build settings. */
    @Information("com.tf.showviewer.doc.anim.CTAnimationGraphicalObjectBuildProperties")
    private static final String bldSubKey = "bldSub";

    // Attributes
    /** XML attribute that describes shape ID of the targeted object. */
    @Information("java.lang.Long")
    private static final String spidKey = "spid";

    /** XML attribute that describes group ID of the target. */
    @Information("java.lang.Long")
    private static final String grpIdKey = "grpId";

    /** XML attribute that describes the expand behavior. */
    @Information("java.lang.Boolean")
    private static final String uiExpandKey = "uiExpand";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLGraphicalObjectBuild(String name) {
        // Build fields come from BuildElement. This class adds only the children and attributes of
        // a graphic frame build.
        super(name);
    }

    /**
     * @return {@link CTEmpty} which describes a grouped shapes should be built as a whole.
     */
    public CTEmpty getBldAsOne() {
        // bldAsOne is an empty marker element, so its meaning lies in whether the child is present
        // at all, not in any value it holds.
        return (CTEmpty) getChildByName(bldAsOneKey);
    }

    /**
     * Sets {@link CTEmpty} which describes a grouped shapes should be built as a whole.
     * 
     * @param bldAsOne
     */
    public void setBldAsOne(CTEmpty bldAsOne) {
        setChildByName(bldAsOneKey, bldAsOne);
    }

    /**
     * @return {@link CTAnimationGraphicalObjectBuildProperties}
     */
    public CTAnimationGraphicalObjectBuildProperties getBldSub() {
        // Holds the detailed build settings. The bldAsOne and bldSub children are kept under
        // separate keys.
        return (CTAnimationGraphicalObjectBuildProperties) getChildByName(bldSubKey);
    }

    /**
     * Sets {@link CTAnimationGraphicalObjectBuildProperties}
     * 
     * @param bldSub
     */
    public void setBldSub(CTAnimationGraphicalObjectBuildProperties bldSub) {
        setChildByName(bldSubKey, bldSub);
    }

    /**
     * 
     * @return spid which describes shape ID of the targeted object.
     */
    public Long getSpid() {
        // spid is a Long shape id that points to the object on the slide this build animates.
        return (Long) getAttributeValue(spidKey);
    }

    /**
     * sets spid which describes shape ID of the targeted object.
     * 
     * @param spid
     */
    public void setSpid(Long spid) {
        setAttributeValue(spidKey, spid);
    }

    /**
     * 
     * @return grpId which describes group ID of the target.
     */
    public Long getGrpId() {
        return (Long) getAttributeValue(grpIdKey);
    }

    /**
     * Sets grpId which describes group ID of the target.
     * 
     * @param grpId
     */
    public void setGrpId(Long grpId) {
        setAttributeValue(grpIdKey, grpId);
    }

    /**
     * 
     * @return uiExpand which describes the expand behavior.
     */
    public Boolean getUiExpand() {
        // A boxed Boolean that can come back null when the uiExpand attribute is absent.
        return (Boolean) getAttributeValue(uiExpandKey);
    }

    /**
     * Sets uiExpand which describes the expand behavior.
     * 
     * @param uiExpand
     */
    public void setUiExpand(Boolean uiExpand) {
        setAttributeValue(uiExpandKey, uiExpand);
    }
}
