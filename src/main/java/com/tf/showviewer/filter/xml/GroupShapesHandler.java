package com.tf.showviewer.filter.xml;

/**
 * CT_GroupShapesHandler
 */
class GroupShapesHandler  extends ElementHandler {
    /**
     * Registers for grpSp and spTree without behaviour of its own.
     */
    GroupShapesHandler(PresentationHandler2 ctx) {
        super(ctx, new String[]{"grpSp", "spTree"});
    }
}
