/*
 * Passes the cell margins marL, marR, marT and marB to the handler as raw strings in left, right,
 * top, bottom order; absent margins arrive as null.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TcPrAction
	extends ElementHandler {
    TcPrAction(PresentationHandler2 context) {
	super(context, new String[] {"tc"});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String left = attributes.getValue("marL");
	String right = attributes.getValue("marR");
	String top = attributes.getValue("marT");
	String bottom = attributes.getValue("marB");
	
	getHandler().setCellMargins(left, right, top, bottom);
    }
}
