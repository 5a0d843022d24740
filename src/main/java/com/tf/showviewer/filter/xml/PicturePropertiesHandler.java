package com.tf.showviewer.filter.xml;

/**
 * CT_PicturePropertiesHandler
 */
class PicturePropertiesHandler extends ElementHandler {
    /**
     * Registers for the pic element and adds no behaviour of its own.
     */
    PicturePropertiesHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "pic" });
    }
}
