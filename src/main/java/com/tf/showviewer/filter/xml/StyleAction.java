package com.tf.showviewer.filter.xml;

/**
 * SpPrAction registers the same three names and, like this class, overrides no callbacks.
 */
class StyleAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	StyleAction(PresentationHandler2 handler) {
		// Registers the same three shape elements as ShapeElementHandler, so only one of them
		// should be active.
		super(handler, new String[] {
				XmlNameConstants.CXN_SP, XmlNameConstants.PIC, XmlNameConstants.SP
		});
	}
}
