package com.tf.showviewer.filter.xml;

class CNvGraphicFramePrAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	CNvGraphicFramePrAction(PresentationHandler2 handler) {
		// Registered for the graphic frame's non-visual properties; it adds no behavior of its
		// own.
		super(handler, new String[] {
			XmlNameConstants.NV_GRAPHIC_FRAME_PR
		});
	}
}
