package com.tf.showviewer.filter.xml;

/**
 * CT_ConnectorShapeHandler For creating connector shape.
 */
class NvCxnSpPrAction extends ElementHandler {
    /**
     * Registers for the cxnSp element and adds no behaviour of its own.
     */
    NvCxnSpPrAction(PresentationHandler2 ctx) {
        // No shape is made here; start and end stay inherited.
        super(ctx, new String[]{"cxnSp"});
    }
}
