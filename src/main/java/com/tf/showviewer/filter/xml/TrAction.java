package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TrAction
	extends ElementHandler {
    
    /**
     * Resets table state on each tbl using its h attribute, which may be null.
     */
    TrAction(PresentationHandler2 context) {
	super(context, new String[] {"tbl"});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String height = attributes.getValue("h");
	getHandler().beginIntValue(height);
    }

}
