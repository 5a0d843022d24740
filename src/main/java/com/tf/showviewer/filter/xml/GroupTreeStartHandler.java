package com.tf.showviewer.filter.xml;

/**
 * Matches grpSp and spTree with the base handler behaviour.
 */
class GroupTreeStartHandler extends ElementHandler {
    
    GroupTreeStartHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "grpSp", "spTree" });
    }

}
