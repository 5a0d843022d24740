package com.tf.showviewer.filter.xml;

/**
 * Handler for slide, notes and layout reference position of parsing, this handler is doing nothing.
 */
class ClrMapOvrAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	ClrMapOvrAction(PresentationHandler2 handler) {
		// Slide, notes and layout elements only mark a parse position; nothing is done on start or
		// end.
		super(handler, new String[] {
			XmlNameConstants.NOTES, XmlNameConstants.SLD, XmlNameConstants.SLD_LAYOUT
		});
	}

}
