/*
 * Calls createGroupShape when a group starts and endGroupShape when it ends, so nested groups pair
 * these calls in document order.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class GrpSpAction extends ElementHandler {
    
    GrpSpAction(PresentationHandler2 owner) {
        super(owner, new String[] { "grpSp", "spTree" });
    }
    
	@Override
	public void start(String qName, Attributes attributes) throws SAXException {
	    this.getHandler().createGroupShape();
	}
	
	@Override
	public void end(String qName) throws SAXException {
		this.getHandler().endGroupShape();
	}
	
}
