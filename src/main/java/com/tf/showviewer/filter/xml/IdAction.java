/*
 * Adds no start or end behaviour; it only gives ElementHandler the XmlNameConstants.ID name.
 */
package com.tf.showviewer.filter.xml;

class IdAction extends ElementHandler {

	IdAction(PresentationHandler2 handler) {
		super(handler, new String[] {
			XmlNameConstants.ID
		});
	}
}
