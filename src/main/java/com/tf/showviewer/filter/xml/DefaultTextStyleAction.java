/*
 * Overrides both start and end to do nothing for this element, which is registered with the name
 * "presentation".
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class DefaultTextStyleAction extends ElementHandler {

	DefaultTextStyleAction(final PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

	@Override
	public void start(final String localName, final Attributes attributes) throws SAXException {
		// no-op
	}

	@Override
	public void end(String localName) throws SAXException {
		// no-op
	}
}
