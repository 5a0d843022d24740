/*
 * Passes each column's raw width attribute string to addGridColumnWidth as the element starts. A
 * missing attribute is passed on as null.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_TableGridHandler
 */
class GridColAction  extends ElementHandler {

    GridColAction(PresentationHandler2 ctx) {
        super(ctx, new String[]{DrawingTagNames.tblGridTag});
    }

    @Override
    public void start(String localName, Attributes attributes)
            throws SAXException {
        String w = attributes.getValue( DrawingTagNames.widthAttr);        
        getHandler().addGridColumnWidth(w);      
    }

}
