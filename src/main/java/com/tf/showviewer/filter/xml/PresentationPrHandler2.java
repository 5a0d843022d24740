package com.tf.showviewer.filter.xml;

/**
 * Matches presentationPr with no start or end behaviour of its own.
 */
class PresentationPrHandler2
	extends ElementHandler {
    PresentationPrHandler2(PresentationHandler2 context) {
	super(context, new String[] {"presentationPr"});
    }
}
