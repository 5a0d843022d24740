package com.tf.showviewer.doc.anim;

/**
 * This is the class of behavior attribute name list.
 *
 */
public class CTTLBehaviorAttributeNameList extends DocElementList {

    /**
     * The annotation records the type of the list entries; this key is never read inside this
     * class.
     */
    @Information("com.tf.showviewer.doc.anim.StringElement")
    private static final String attributeNameKey = "attrName";

    /**
     * This is the constructor of the class.
     * @param name The name of the element.
     */
    public CTTLBehaviorAttributeNameList(String name) {
        super(name);
    }
}
