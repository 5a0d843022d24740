package com.tf.showviewer.doc.anim;

/**
 * Abstract base class for all DocElements representing Build Nodes.
 */
public abstract class BuildElement extends DocElement {

    /**
     * Creates a new instance of BuildElement.
     *
     */
    // CT_BuildNode
    public BuildElement(final String name) {
        super(name);
    }

}
