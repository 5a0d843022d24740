package com.tf.showviewer.filter.xml;

/**
 * Handler for common slide, this handler is doing nothing.
 */
class SpTreeAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	SpTreeAction(PresentationHandler2 handler) {
		// The common slide element only marks a parse position; no callbacks are overridden.
		super(handler, new String[] {
			XmlNameConstants.C_SLD
		});
	}

}
