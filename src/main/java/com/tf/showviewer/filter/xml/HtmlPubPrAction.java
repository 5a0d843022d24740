package com.tf.showviewer.filter.xml;

/**
 * Registers only presentationPr and inherits all start, end and text handling.
 */
class HtmlPubPrAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	HtmlPubPrAction(PresentationHandler2 handler) {
		// Uses the same element name as PresentationPrHandler, so only one of them should be
		// registered.
		super(handler, new String[] {
			XmlNameConstants.PRESENTATION_PR
		});
	}

}
