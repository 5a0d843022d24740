package com.tf.showviewer.filter.xml;

/**
 * A root-element handler with only inherited start, end and text handling.
 */
class EmbeddedFontLstAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	EmbeddedFontLstAction(PresentationHandler2 handler) {
		// Matches the root presentation element but adds no behavior of its own.
		super(handler, new String[] {
			XmlNameConstants.PRESENTATION
		});
	}
}
