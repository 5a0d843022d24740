/*
 * Adds no behavior of its own and only passes nvPicPr to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

class CNvPicPrAction
	extends ElementHandler {
    CNvPicPrAction(PresentationHandler2 context) {
	super(context, new String[] {"nvPicPr"});
    }

}
