/*
 * Registers each slide id entry with the handler, pairing its id attribute with its r:id
 * relationship; end does nothing.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldIdAction extends ElementHandler {

	SldIdAction(PresentationHandler2 container) {
		super(container, new String[]{"sldIdLst"});
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		String rel = attributes.getValue("r:id");
		String id = attributes.getValue("id");
		// Either value is null when its attribute is absent and is passed on as is.
		getHandler().registerSlideRel(id, rel);
	}

	@Override
	public void end(String localName) throws SAXException {
	}
}
