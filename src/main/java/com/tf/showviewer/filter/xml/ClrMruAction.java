package com.tf.showviewer.filter.xml;

/**
 * Matches presentationPr only; start, end and text handling are all inherited unchanged.
 */
class ClrMruAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	ClrMruAction(PresentationHandler2 handler) {
		// Registered for the presentation properties element; it adds no behavior of its own.
		super(handler, new String[] {
			XmlNameConstants.PRESENTATION_PR
		});
	}

}
