package com.tf.showviewer.filter.xml;

/**
 * Matches txStyles with the base handler behaviour.
 */
class TextStylesHandler2 extends ElementHandler {
    
    TextStylesHandler2(PresentationHandler2 owner) {
        super(owner, new String[] { "txStyles" });
    }
}
