package com.tf.showviewer.filter.xml;

/**
 * Handler for common slide, this handler is doing nothing.
 */
class CSldHandler extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	CSldHandler(PresentationHandler2 handler) {
		// The common slide element only marks a parse position; no callbacks are overridden.
		super(handler, new String[] {
			XmlNameConstants.C_SLD
		});
	}

}
