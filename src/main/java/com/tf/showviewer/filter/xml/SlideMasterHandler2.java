package com.tf.showviewer.filter.xml;

/**
 * Handler for "sldMaster"; it adds no start or end behaviour of its own.
 */
class SlideMasterHandler2 extends ElementHandler {

	SlideMasterHandler2(PresentationHandler2 container) {
		super(container, new String[]{"sldMaster"});
	}

}
