/*
 * Base tag action that keeps the PresentationHandler2 it serves for its subclasses: getContext and
 * getHandler both return that handler, while getPart, getReader and getImporter all return the
 * same handler.getContext() reader. Every accessor reads the one handler field set by the
 * constructor.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.TagAction;

import org.xml.sax.SAXException;

public class ElementHandler extends TagAction {

    PresentationHandler2 handler;

    public ElementHandler(PresentationHandler2 context, String[] elements) {
        super(elements);

        this.handler = context;
    }

    protected OpenXmlDocumentReader getPart() {
        return handler.getContext();
    }

    protected PresentationHandler2 getContext() {
        return handler;
    }

    protected PresentationHandler2 getHandler() {
        return handler;
    }

    protected OpenXmlDocumentReader getReader() {
        return handler.getContext();
    }

    protected OpenXmlDocumentReader getImporter() {
        return handler.getContext();
    }
    
    public void characters(String string) throws SAXException {
        // Text content is ignored by default.
    }
}
