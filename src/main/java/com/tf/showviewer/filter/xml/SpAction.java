/*
 * Handles a group shape or a shape tree. start asks the handler to create a shape with index 1.
 * end applies pending picture fills and then resets the handler's contexts.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SpAction extends ElementHandler {

	/**
	 * Constructor.
	 * 
	 * @param handler - handler for callback.
	 */
	SpAction(PresentationHandler2 handler) {
		super(handler, new String[] {
			XmlNameConstants.GRP_SP, XmlNameConstants.SP_TREE
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(String elementName, Attributes attributes) throws SAXException {

		getContext().createShapeByIndex(1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void end(String elementName) throws SAXException {

		// Apply pending picture fills.
		getContext().applyPendingPictures();

		// Runs after applyPendingPictures; in the other order, the pending pictures would be
		// applied after the contexts were reset.
		getContext().resetContexts();

	}
}
