package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.TagAction;

import org.xml.sax.SAXException;

/**
 * Base of the tag handlers. They all share one PresentationHandler2, which supplies the document
 * reader and the current list state.
 */
public class ElementHandler extends TagAction {

    PresentationHandler2 context;

    public ElementHandler(PresentationHandler2 context, String[] elements) {
        super(elements);

        this.context = context;
    }

    protected OpenXmlDocumentReader getPart() {
        return context.getContext();
    }

    protected PresentationHandler2 getContext() {
        return context;
    }
    
    public void characters(String string) throws SAXException {
        // Text content is ignored by default.
    }
}
