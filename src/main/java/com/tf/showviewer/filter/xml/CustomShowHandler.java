package com.tf.showviewer.filter.xml;

/**
 * CT_SlidePropertiesCustomShowHandler
 */
class CustomShowHandler extends ElementHandler {

    /**
     * Registers for the custShow element and adds no behaviour of its own.
     */
    CustomShowHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "custShow"});
    }
}
