package com.tf.showviewer.filter.xml;

class IdHandler extends ElementHandler {

	IdHandler(PresentationHandler2 handler) {
		// Matches the plain "id" name; it adds no behavior of its own.
		super(handler, new String[] {
			XmlNameConstants.ID
		});
	}
}
