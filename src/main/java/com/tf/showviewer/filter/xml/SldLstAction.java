/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"custShow"}.
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_SlidePropertiesCustomShowHandler
 */
class SldLstAction extends ElementHandler {

    SldLstAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "custShow"});
    }
}
