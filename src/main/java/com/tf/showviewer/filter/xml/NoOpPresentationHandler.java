package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for "presentation" whose start and end both do nothing.
 */
class NoOpPresentationHandler extends ElementHandler {

	NoOpPresentationHandler(final PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

	@Override
	public void startElement(final String localName, final Attributes attributes) throws SAXException {
		// no-op
	}

	@Override
	public void endElement(String localName) throws SAXException {
		// no-op
	}
}
