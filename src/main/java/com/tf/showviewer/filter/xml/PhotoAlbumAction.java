package com.tf.showviewer.filter.xml;

/**
 * Registers presentation only and inherits every callback, adding nothing of its own.
 */
class PhotoAlbumAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - associate to main handler.
	 */
	PhotoAlbumAction(PresentationHandler2 handler) {
		// Uses the same element name as PresentationHandler4, so only one of them should be
		// registered.
		super(handler, new String[] {
			XmlNameConstants.PRESENTATION
		});
	}
}
