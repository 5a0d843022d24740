package com.tf.showviewer.filter.xml;

class PresentationHandler4 extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	PresentationHandler4(PresentationHandler2 handler) {
		// Matches the root presentation element but adds no behavior of its own.
		super(handler, new String[] {
			XmlNameConstants.PRESENTATION
		});
	}
}
