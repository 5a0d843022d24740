package com.tf.showviewer.doc.anim;

/**
 * It contains a list of templates for slide build behaviors.
 */
public class CTTLTemplateList extends DocElementList {

    /**
     * Describes a list of particular slide objects which may be added and animated during runtime for the duration of
     * the template.
     */
    @Information("com.tf.showviewer.doc.anim.CTTLTemplate")
    private static final String tmplKey = "tmpl";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLTemplateList(String name) {
        // Entries come from DocElementList. The tmpl annotation names CTTLTemplate as the element
        // type.
        super(name);
    }
}
