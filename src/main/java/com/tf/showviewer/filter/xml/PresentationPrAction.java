/*
 * Element handler with no overrides of its own; it passes ElementHandler a null name array.
 */
package com.tf.showviewer.filter.xml;

class PresentationPrAction
	extends ElementHandler {

    PresentationPrAction(PresentationHandler2 context) {
	super(context, null);
    }

}
