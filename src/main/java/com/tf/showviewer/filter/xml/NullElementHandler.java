package com.tf.showviewer.filter.xml;

/**
 * Registered with no element names and no behaviour.
 */
class NullElementHandler
	extends ElementHandler {

    NullElementHandler(PresentationHandler2 context) {
	super(context, null);
    }

}
