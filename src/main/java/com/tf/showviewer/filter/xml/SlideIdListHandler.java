package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Records each slide id together with its relationship id.
 */
class SlideIdListHandler extends ElementHandler {

	SlideIdListHandler(PresentationHandler2 container) {
		super(container, new String[]{"sldIdLst"});
	}

	@Override
	public void startElement(String localName, Attributes attributes) throws SAXException {
		String rel = attributes.getValue("r:id");
		String id = attributes.getValue("id");
		// Attributes may be null if missing; they are passed on unchecked.
		getHandler().registerSlideRel(id, rel);
	}

	@Override
	public void endElement(String localName) throws SAXException {
	}
}
