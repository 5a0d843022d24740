package com.tf.showviewer.filter.xml;

/**
 * Handler for "presentation"; it adds no start or end behaviour of its own.
 */
class PresentationHandler6 extends ElementHandler {

	PresentationHandler6(PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
