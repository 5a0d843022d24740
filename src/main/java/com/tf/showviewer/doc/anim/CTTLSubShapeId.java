package com.tf.showviewer.doc.anim;

/**
 * It describes the ID of a particular slide object which is addressable when describing a build list template.
 */
public class CTTLSubShapeId extends DocElement {

    /** XML attribute that describes the shape ID of a shape being described. */
    @Information("java.lang.Long")
    private static final String spidKey = "spid";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLSubShapeId(String name) {
        // This is a single-attribute wrapper that names a sub shape by id.
        super(name);
    }

    /**
     * 
     * @return spid which describes the shape ID of a shape being described.
     */
    public Long getSpid() {
        // spid is a Long shape id. It can be null when the attribute is absent.
        return (Long) getAttributeValue(spidKey);
    }

    /**
     * Sets spid which describes the shape ID of a shape being described.
     * 
     * @param spid
     */
    public void setSpid(Long spid) {
        setAttributeValue(spidKey, spid);
    }
}
