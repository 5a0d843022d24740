package com.tf.showviewer.filter.xml;

/**
 * CT_ConnectorShapeHandler For creating connector shape.
 */
class ConnectorShapeHandler extends ElementHandler {
    /**
     * Registers for the cxnSp element and adds no behaviour of its own.
     */
    ConnectorShapeHandler(PresentationHandler2 ctx) {
        super(ctx, new String[]{"cxnSp"});
    }
}
