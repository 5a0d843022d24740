/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "pic".
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_PictureHandler
 */
class NvPicPrAction extends ElementHandler {
    NvPicPrAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "pic" });
    }
}
