/*
 * Adds no behavior of its own and only passes nvSpPr to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

class CNvSpPrAction
	extends ElementHandler {

    CNvSpPrAction(PresentationHandler2 context) {
	super(context, new String[] {"nvSpPr"});
    }
}
