/*
 * Adds no behavior of its own and only passes nvGrpSpPr to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

class CNvGrpSpPrAction
	extends ElementHandler {
    CNvGrpSpPrAction(PresentationHandler2 context) {
	super(context, new String[] {"nvGrpSpPr"});
    }

}
