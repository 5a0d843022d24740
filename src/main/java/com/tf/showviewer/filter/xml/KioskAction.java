/*
 * Switches the document root's show type to KIOSK and stores a restart time read from the
 * "restart" attribute.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class KioskAction
	extends ElementHandler {
    KioskAction(PresentationHandler2 context) {
	super(context, new String[] {"showPr"});
    }
    
    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String str = attributes.getValue("restart");
	// This default is kept when the attribute is absent or does not parse; for example,
	// restart="abc" still yields 300000.
	Long time = Long.valueOf(300000);
	if (str != null) {
	    try {
		time = Long.valueOf(str);
	    } catch (NumberFormatException e) {
	    }
	}	
	PresentationOptions options = getHandler().getDocumentRoot();
	options.setShowType(ShowType.KIOSK);
	options.setKioskRestartTime(time);
    }
    
}
