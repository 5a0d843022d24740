package com.tf.showviewer.filter.xml;

/**
 * Matches embeddedFont elements with the base handler behaviour.
 */
class EmbeddedFontListHandler extends ElementHandler {
    
    EmbeddedFontListHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "embeddedFont" });
    }

}
