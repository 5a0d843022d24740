/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "graphicFrame".
 */
package com.tf.showviewer.filter.xml;

class NvGraphicFramePrAction extends ElementHandler {
    NvGraphicFramePrAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "graphicFrame" });
    }
}
