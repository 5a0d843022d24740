package com.tf.showviewer.filter.xml;

class CNvCxnSpPrAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	CNvCxnSpPrAction(PresentationHandler2 handler) {
		// Registered for the connector's non-visual properties; it adds no behavior of its own.
		super(handler, new String[] {
			XmlNameConstants.NV_CXN_SP_PR
		});
	}
}
