package com.tf.showviewer.filter.xml;

/**
 * CT_PictureHandler
 */
class PictureHandler extends ElementHandler {
    PictureHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "pic" });
    }
}
