package com.tf.showviewer.filter.xml;

class GraphicFrameHandler extends ElementHandler {
    /**
     * Registers for the graphicFrame element and adds no behaviour of its own.
     */
    GraphicFrameHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "graphicFrame" });
    }
}
