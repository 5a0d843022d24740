package com.tf.showviewer.filter.xml;

/**
 * StyleAction registers these same three shape element names.
 */
class SpPrAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	SpPrAction(PresentationHandler2 handler) {
		// Connector, picture and plain shapes share this one handler.
		super(handler, new String[] {
				XmlNameConstants.CXN_SP, XmlNameConstants.PIC, XmlNameConstants.SP
		});
	}
}
