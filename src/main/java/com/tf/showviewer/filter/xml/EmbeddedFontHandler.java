package com.tf.showviewer.filter.xml;

/**
 * Registers for the embeddedFont element and adds no behaviour of its own.
 */
class EmbeddedFontHandler extends ElementHandler {
    EmbeddedFontHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "embeddedFont" });
    }
}
