package com.tf.showviewer.filter.xml;

/**
 * Matches cSld with no start or end behaviour of its own.
 */
class CommonSlideHandler
	extends ElementHandler {
    
    CommonSlideHandler(PresentationHandler2 context) {
	super(context, new String[] {"cSld"});
    }

}
