package com.tf.showviewer.filter.xml;

class TextStylesHandler extends ElementHandler {
    /**
     * Registers for the txStyles element and adds no behaviour of its own.
     */
    TextStylesHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "txStyles" });
    }
}
