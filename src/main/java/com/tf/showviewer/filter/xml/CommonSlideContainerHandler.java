package com.tf.showviewer.filter.xml;

/**
 * Handler for "cSld", "nvPr" and "presentation"; it adds no start or end behaviour of its own.
 */
class CommonSlideContainerHandler extends ElementHandler {

	CommonSlideContainerHandler(PresentationHandler2 container) {
		super(container, new String[]{"cSld", "nvPr", "presentation"});
	}

}
