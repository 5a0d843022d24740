/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"presentationPr"}.
 */
package com.tf.showviewer.filter.xml;

class PrnPrAction extends ElementHandler {
	
	PrnPrAction(PresentationHandler2 parent){
		super(parent, new String[]{"presentationPr"});
	}
	
	
}
