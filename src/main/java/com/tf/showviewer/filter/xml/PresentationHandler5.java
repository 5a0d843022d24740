package com.tf.showviewer.filter.xml;

/**
 * Matches the presentation element with no start or end behaviour of its own.
 */
class PresentationHandler5
	extends ElementHandler {
    PresentationHandler5(PresentationHandler2 context) {
	super(context, new String[] {"presentation"});
    }
}
