package com.tf.showviewer.filter.xml;

/**
 * Matches presentation with the base handler behaviour.
 */
class PresentationHandler3 extends ElementHandler {
    
    PresentationHandler3(PresentationHandler2 owner) {
        super(owner, new String[] { "presentation" });
    }
}
