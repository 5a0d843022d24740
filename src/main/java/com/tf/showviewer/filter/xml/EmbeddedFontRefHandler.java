package com.tf.showviewer.filter.xml;

/**
 * Matches embeddedFont elements with the base handler behaviour.
 */
class EmbeddedFontRefHandler extends ElementHandler {

    EmbeddedFontRefHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "embeddedFont" });
    }
}
