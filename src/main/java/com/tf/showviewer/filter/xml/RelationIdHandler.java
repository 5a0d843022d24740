package com.tf.showviewer.filter.xml;

/**
 * Handler registered for the "r:id" name; it adds no start or end behaviour of its own.
 */
class RelationIdHandler extends ElementHandler {

	RelationIdHandler(PresentationHandler2 container) {
		super(container, new String[]{"r:id"});
	}

}
