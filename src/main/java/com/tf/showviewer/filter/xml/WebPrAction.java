/*
 * An ElementHandler given its context and the single name "presentationPr".
 */
package com.tf.showviewer.filter.xml;

class WebPrAction
	extends ElementHandler {
    WebPrAction(PresentationHandler2 context) {
	super(context, new String[] {"presentationPr"});
    }
}
