/*
 * Adds no start or end behaviour; it only gives ElementHandler the XmlNameConstants.SHOW_PR name.
 */
package com.tf.showviewer.filter.xml;

class PenClrAction extends ElementHandler {

	PenClrAction(PresentationHandler2 handler) {
		super(handler, new String[] {
			XmlNameConstants.SHOW_PR
		});
	}

}
