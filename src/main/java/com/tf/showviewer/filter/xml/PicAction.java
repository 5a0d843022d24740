/*
 * Starts a shape through createShapeByIndex(75). On end it applies pending pictures, sets the
 * current holder's shape type to 75 and then resets the handler's contexts. PhAction checks this
 * type and skips opening a text body for these shapes.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PicAction
	extends ElementHandler {
    PicAction(PresentationHandler2 context) {
	super(context, 
	new String[] {
	    "grpSp"
	    , "spTree"
    	});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	getHandler().createShapeByIndex(75);
    }

    @Override
    public void end(String uri) throws SAXException {
	getHandler().applyPendingPictures();
	// The type is set while the holder is still the current one, before resetContexts runs.
	getHandler().getCurrentHolder().setShapeType(75);
	getHandler().resetContexts();
    }
}
