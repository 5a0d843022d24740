/*
 * At start it asks the reader to start a relationship. At end it resolves the theme part URI from
 * the current part and stores it on the handler's current list state. That list state must already
 * exist when the element ends.
 */
package com.tf.showviewer.filter.xml;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_ThemeRelationHandler for Theme tag
 */
class SldMasterAction extends ElementHandler {
    
    SldMasterAction(PresentationHandler2 ctx) {
        super(ctx, new String[0]);
    }
    
    @Override
    public void start(String localName, Attributes attrs) throws SAXException {
        getReader().startRelationship();
    }
    
    @Override
    public void end(String localName) throws SAXException {
        URI uri = getReader().resolvePartUri(PackageConstants.themeUri, PackageConstants.themeType);
        getHandler().getCurrentListState().setThemeUri(uri);
    }
}
