/*
 * Handles the presentation element. At start it copies an optional firstSlideNum attribute into
 * the document's page setup and parses the presentation-properties part. At end it loads the slide
 * relationships gathered by the handler and, when XML debugging is on, logs the document.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.Presentation;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PresentationAction
	extends ElementHandler {
    PresentationAction(PresentationHandler2 context) {
	super(context, null);
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String n = attributes.getValue("firstSlideNum");

	if (n != null) {
	    // new Integer throws NumberFormatException for a non-numeric value; with no attribute the
	    // page setup is not touched.
	    Integer firstSlideNum = new Integer(n);
	    getImporter().getDocument().getPageSetup()
	    	.setFirstSlideNumber(firstSlideNum.intValue());
	}

	getImporter().parsePartByType(PackageConstants.presPropsUri, PackageConstants.presPropsType);
    }

    @Override
    public void end(String uri) throws SAXException {
	getHandler().loadSlideRels();

	Presentation showDoc = getHandler().getDocument();
	if (ShowDebug.DEBUG_XML) {
	    ShowLog.info(" parse end !!! showDoc is : " + showDoc);
	}
    }
}
