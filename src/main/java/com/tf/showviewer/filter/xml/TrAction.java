package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TrAction
	extends ElementHandler {
    
    /**
     * Begins a table row for each tr in a tbl, using its h attribute as the row height, which may
     * be null.
     */
    TrAction(PresentationHandler2 context) {
	super(context, new String[] {"tbl"});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	// getValue returns null when h is absent, and beginRow then receives null.
	String height = attributes.getValue("h");
	getHandler().beginRow(height);
    }

}
