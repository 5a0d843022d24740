package com.tf.showviewer.filter.xml;

/**
 * Handler for "presentationPr"; it adds no start or end behaviour of its own.
 */
class PresentationPrContainerHandler extends ElementHandler {
	
	PresentationPrContainerHandler(PresentationHandler2 parent){
		super(parent, new String[]{"presentationPr"});
	}
	
	
}
