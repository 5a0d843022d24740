package com.tf.showviewer.filter.xml;

/**
 * Handler for "presentation"; it adds no start or end behaviour of its own.
 */
class PresentationElementHandler extends ElementHandler {

	PresentationElementHandler(final PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
