/*
 * Adds one table cell per tc, passing gridSpan and rowSpan to the handler as raw strings; each is
 * null when its attribute is absent.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TcAction
	extends ElementHandler {
    TcAction(PresentationHandler2 context) {
	super(context, new String[] {"tr"});
    }
    
    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String gridSpan = attributes.getValue("gridSpan");
	String rowSpan = attributes.getValue("rowSpan");
	getHandler().addCell(gridSpan, rowSpan);
    }
}
