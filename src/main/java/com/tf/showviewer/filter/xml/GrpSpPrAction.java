/*
 * Adds no start or end behaviour; it only gives ElementHandler the names "grpSp" and "spTree".
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_GroupShapesHandler
 */
class GrpSpPrAction  extends ElementHandler {
    GrpSpPrAction(PresentationHandler2 ctx) {
        super(ctx, new String[]{"grpSp", "spTree"});
    }
}
