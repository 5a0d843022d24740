package com.tf.showviewer.filter.xml;

/**
 * Handler for master, layout reference position of parsing, this handler is doing nothing.
 */
class HfAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	HfAction(PresentationHandler2 handler) {
		// Layouts also appear in SlideHandler, so which handler gets them depends on how the
		// parent registers both.
		super(handler, new String[] {
				XmlNameConstants.HANDOUT_MASTER,
				XmlNameConstants.NOTES_MASTER, XmlNameConstants.SLD_LAYOUT,
				XmlNameConstants.SLD_MASTER
		});
	}

}
