/*
 * Adds no behavior of its own and only passes pic to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_PicturePropertiesHandler
 */
class BlipFillAction extends ElementHandler {
    BlipFillAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "pic" });
    }
}
