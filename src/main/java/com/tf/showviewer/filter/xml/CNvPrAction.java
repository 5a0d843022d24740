/*
 * Reads the id attribute on start. When both the id and the handler's current owner shape exist,
 * it stores the number as that shape info's index and as its shape's id.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class CNvPrAction
	extends ElementHandler {

    CNvPrAction(PresentationHandler2 context) {
	super(context, 
	new String[] {
	    "nvCxnSpPr"
	    , "nvGraphicFramePr"
	    , "nvGrpSpPr"
	    , "nvPicPr"
	    , "nvSpPr"
    	});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	String str = attributes.getValue("id");
	ShapeInfo info = getHandler().getOwnerShape();
	if (info != null && str != null) {
	    // Integer.valueOf throws NumberFormatException for a non-numeric id, and nothing here
	    // catches it.
	    int index = Integer.valueOf(str);
	    info.setIndex(index);
	    info.getShape()
	    	.setShapeId(index);
	}
    }

    @Override
    public void end(String str) throws SAXException {
	// do nothing.
    }

}
